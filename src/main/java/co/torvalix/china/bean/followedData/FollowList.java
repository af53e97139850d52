/*
 * Holds one follow-relation entry. The user and followed ids, name, country code and creation time
 * are strings; follow, followed and state are ints. Each field has a getter and a setter.
 */
package co.torvalix.china.bean.followedData;

public class FollowList {

    /**
     * user_id and followed_id are strings, so ids compared across objects need equals, not ==.
     */
    private String user_id;
    /**
     * avatar_time is a String here but an int in BaseData. Moving a value between them needs a
     * conversion such as Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    private String avatar_time;
    private String followed_id;
    private String name;
    /**
     * follow, followed and state carry no range check and default to 0 when unset.
     */
    private int follow;
    private int followed;
    private int state;
    private String created_at;
    private String countryCode;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar_time() {
        return avatar_time;
    }

    public void setAvatar_time(String avatar_time) {
        this.avatar_time = avatar_time;
    }

    public String getFollowed_id() {
        return followed_id;
    }

    public void setFollowed_id(String followed_id) {
        this.followed_id = followed_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getFollowed() {
        return followed;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

}
