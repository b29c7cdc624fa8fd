/*
 * Plain holder for one phrase's origin text, target text and audio resource ids, all public and
 * mutable.
 */
package app.phrases;

public class Phrase {
    public int originResId;
    public int targetResId;
    public int audioResId;

    public Phrase(int originResId, int targetResId, int audioResId) {
        this.originResId = originResId;
        this.targetResId = targetResId;
        this.audioResId = audioResId;
    }
}
