package app.base.common.ui.phrase;

/**
 * One phrase topic of the Phrases tab. All three fields are resource ids or the topic index.
 */
public class PhraseCatalog {
    public int phraseCatalogName;
    public int drawableId;
    public int catalogId;

    public PhraseCatalog(int phraseCatalogName, int drawableId, int catalogId) {
        this.phraseCatalogName = phraseCatalogName;
        this.drawableId = drawableId;
        this.catalogId = catalogId;
    }
}
