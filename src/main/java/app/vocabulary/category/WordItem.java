package app.vocabulary.category;

/**
 * One word: origin string, target string, picture and sound, all resource ids.
 */
public class WordItem {
    public int originText;
    public int targetText;
    public int imageResId;
    public int audioResId;

    public WordItem(int origin, int target, int image, int raw) {
        this.originText = origin;
        this.targetText = target;
        this.imageResId = image;
        this.audioResId = raw;
    }
}
