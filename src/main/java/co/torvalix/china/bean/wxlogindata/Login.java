/*
 * Carries one login result as fields with accessors; the lists are kept by reference, not copied.
 */
package co.torvalix.china.bean.wxlogindata;

import java.util.List;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class Login {
    private String user;
    private String name;
    /**
     * An Integer rather than an int, so it is null when never set, and unboxing that null into an
     * int throws NullPointerException.
     */
    private Integer avatar_time;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean activate;
    /**
     * Public and without accessors, unlike every other field; callers read and write it directly,
     * and it starts false.
     */
    public boolean finished;
    private String country;
    private List<String> nativeLang;
    private List<String> studyLang;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAvatar_time() {
        return avatar_time;
    }

    public void setAvatar_time(Integer avatar_time) {
        this.avatar_time = avatar_time;
    }

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

}
