/*
 * Holds one dialog entry: a type, hash and title, three int counts, an HVT int and a UserInfo
 * object, each with a getter and setter.
 */
package co.torvalix.china.bean.feed;

public class Dialog {

    private int type;
    private String hash;
    /**
     * collects, records and comments reuse CollectionList's count names, but the classes share no
     * base type, so a change to one does not reach the other.
     */
    private int collects;
    private int records;
    private int comments;
    private int HVT;
    /**
     * Stays null until setUserInfo runs, so calls chained through getUserInfo need a null check.
     */
    private UserInfo userInfo;
    private String title;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public int getCollects() {
        return collects;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getRecords() {
        return records;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getComments() {
        return comments;
    }

    public void setHVT(int HVT) {
        this.HVT = HVT;
    }

    public int getHVT() {
        return HVT;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
