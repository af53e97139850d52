/*
 * Plain data holder for one user: an id string, a created value, native and study language lists,
 * country, name, several int counters and a state. Every setter assigns its argument as is, so the
 * two lists are the caller's own list objects. Changes made through a getter's result therefore
 * show in this object.
 */
package co.torvalix.china.bean.persondata;

import java.util.List;

public class Person {

    private String user;
    /**
     * Int value that stays 0 until setCreated is called.
     */
    private int created;
    /**
     * Each entry is a string; the list may be null if never set.
     */
    private List<String> nativeLang;
    private List<String> studyLang;
    private String country;
    /**
     * Separate from collects below; each has its own setter and getter.
     */
    private int collect;
    /**
     * The underscore carries into the accessor names, setAvatar_time and getAvatar_time.
     */
    private int avatar_time;
    private int collects;
    private String name;
    /**
     * follow and followed are two separate counters with separate accessors.
     */
    private int follow;
    private int followed;
    /**
     * Defaults to 0 when never set; nothing here limits its range.
     */
    private int state;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getCreated() {
        return created;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public List<String> getNativeLang() {
        return nativeLang;
    }

    public void setNativeLang(List<String> nativeLang) {
        this.nativeLang = nativeLang;
    }

    public List<String> getStudyLang() {
        return studyLang;
    }

    public void setStudyLang(List<String> studyLang) {
        this.studyLang = studyLang;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAvatar_time(int avatar_time) {
        this.avatar_time = avatar_time;
    }

    public int getAvatar_time() {
        return avatar_time;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public int getCollects() {
        return collects;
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

}
