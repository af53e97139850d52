/*
 * Carries one parsed comment entry. It has getters only, so nothing here can set a value, and each
 * getter returns its field unchanged.
 */
package co.torvalix.china.bean.commentdata;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class CommentList {
    private String id;
    private String user_id;
    private String name;
    private String country;
    private String avatar_time;
    private String reply;
    private String record_id;
    private String parent_id;
    private String parent_name;
    private String parent_user;
    /**
     * The four int fields read 0 when the parsed data leaves them out; a missing string field
     * reads null, so callers should test for null rather than for an empty string.
     */
    private int counts;
    private int cp;
    private int ct;
    private int isdz;

    public String getId() { return id; }
    public String getUser_id() { return user_id; }
    public String getName() { return name; }
    public String getCountry() { return country; }
    public String getAvatar_time() { return avatar_time; }
    public String getReply() { return reply; }
    public String getRecord_id() { return record_id; }
    public String getParent_id() { return parent_id; }
    public String getParent_name() { return parent_name; }
    public String getParent_user() { return parent_user; }
    public int getCounts() { return counts; }
    public int getCp() { return cp; }
    public int getCt() { return ct; }
    public int getIsdz() { return isdz; }
}
