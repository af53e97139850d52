/*
 * Holds the fields of one request or response body as plain get/set pairs with no checks. Each
 * getter returns what its setter last stored. Anything never set keeps Java's default: null for
 * the strings and lists, 0 for national, state and perPage.
 */
package co.torvalix.china.bean;

import java.util.List;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class JsonData {
    private String user;
    private String code;
    private String udid;
    private String phone;
    /**
     * An int, unlike country, which is a String, so the two are not filled from the same kind of
     * value; unset it reads 0.
     */
    private int national;
    private String nickname;
    private String comment;
    private String country;
    private String creator;
    private String dialog;
    /**
     * follow and followed are separate fields with separate accessors; setting one leaves the
     * other as it was.
     */
    private String follow;
    private String followed;
    private String hash;
    private String lang;
    /**
     * Both language lists are kept as the reference passed to their setter, not copied, so a
     * caller that later changes its list changes what the getter returns.
     */
    private List<String> nativeLang;
    private List<String> studyLang;
    private int state;
    /**
     * Starts at 0 like state; callers that need a page size must set it, as nothing here fills one
     * in.
     */
    private int perPage;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getNational() {
        return national;
    }

    public void setNational(int national) {
        this.national = national;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDialog() {
        return dialog;
    }

    public void setDialog(String dialog) {
        this.dialog = dialog;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public List<String> getNativeLang() {
        return nativeLang;
    }

    public void setNativeLang(List<String> nativeLang) {
        // Stores the caller's list itself; passing null makes getNativeLang return null.
        this.nativeLang = nativeLang;
    }

    public List<String> getStudyLang() {
        return studyLang;
    }

    public void setStudyLang(List<String> studyLang) {
        this.studyLang = studyLang;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

}
