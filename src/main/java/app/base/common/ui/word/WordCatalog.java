package app.base.common.ui.word;

/**
 * One word catalog of the Words tab. All three fields are resource ids or the catalog index.
 */
public class WordCatalog {
    public int wordCatalogName;
    public int drawableId;
    public int catalogId;

    public WordCatalog(int wordCatalogName, int drawableId, int catalogId) {
        this.wordCatalogName = wordCatalogName;
        this.drawableId = drawableId;
        this.catalogId = catalogId;
    }
}
