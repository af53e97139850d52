package co.torvalix.china.bean.mine;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class CreatorList {
    private String id;
    private String lang;
    private int state;
    private int colloctions;
    private int comments;

    public String getId() { return id; }
    public String getLang() { return lang; }
    public int getState() { return state; }
    public int getColloctions() { return colloctions; }
    public int getComments() { return comments; }
}
