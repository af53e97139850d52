/*
 * Plain mutable holder for device, app, locale and session values. Every field is public and has a
 * setter, but only country also has a getter. No method checks or derives anything, so values are
 * stored exactly as passed.
 */
package co.torvalix.china.bean;

import java.util.List;

public class AppCheckInData {
    public String country;
    public String user;
    public String udid;
    /**
     * The int fields session_idx, os_kind, scr_width, scr_height and app_build stay 0 when their
     * setters never run; String and List fields stay null.
     */
    public int session_idx;
    public String lang_ui;
    /**
     * setLang_pref and setLang_study keep the caller's list reference, so later changes to that
     * list show up here.
     */
    public List<String> lang_pref;
    public List<String> lang_study;
    public int os_kind;
    public String os_ver;
    public String device_model;
    public String device_name;
    public int scr_width;
    public int scr_height;
    public String app_ver;
    public int app_build;

    /**
     * The only getter; every other field is read directly.
     */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setSession_idx(int session_idx) {
        this.session_idx = session_idx;
    }

    public void setLang_ui(String lang_ui) {
        this.lang_ui = lang_ui;
    }

    public void setLang_pref(List<String> lang_pref) {
        this.lang_pref = lang_pref;
    }

    public void setLang_study(List<String> lang_study) {
        this.lang_study = lang_study;
    }

    public void setOs_kind(int os_kind) {
        this.os_kind = os_kind;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setScr_width(int scr_width) {
        this.scr_width = scr_width;
    }

    public void setScr_height(int scr_height) {
        this.scr_height = scr_height;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public void setApp_build(int app_build) {
        this.app_build = app_build;
    }
}
