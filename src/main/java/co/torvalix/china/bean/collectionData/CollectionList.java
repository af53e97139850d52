/*
 * Holds one collection entry: three int counts (collects, records, comments) and four strings
 * (hash, lang, title, created_at), with a getter and setter for each.
 */
package co.torvalix.china.bean.collectionData;

public class CollectionList {

    /**
     * The counts have no lower bound here; a negative value is stored as given.
     */
    private int collects;
    private int records;
    private int comments;
    private String hash;
    private String lang;
    private String title;
    /**
     * created_at is kept as raw text and nothing here parses it, so ordering by it compares
     * strings.
     */
    private String created_at;

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at() {
        return created_at;
    }

}
