/*
 * Mutable request payload describing the app and device at start-up: permission flags, build and
 * version, device model and name, language preferences, screen size, session index, time zone, a
 * udid, a user string and optional tracker data. Callers fill it through setters after the no-arg
 * constructor. String fields start as empty strings and their setters reject null, so those
 * getters never return null. The ad_tracker and lang_pref fields start null, and their setters
 * accept null. The os_kind value is fixed and cannot be changed.
 */
package co.torvalix.lib.common.v2.bean.user;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;


@StabilityInferred(parameters = 0)
public class AppInitRequest {
    public static final int $stable = 8;
    /**
     * Stays null unless setAd_tracker is called with a value.
     */
    private TrackerData ad_tracker;
    /**
     * Permission flags are plain ints defaulting to 0; nothing here limits them to any range.
     */
    private int allow_album;
    private int allow_camera;
    private int allow_mic;
    private int allow_push;
    private int app_build;
    private String app_ver = "";
    private int bundle;
    private String device_model = "";
    private String device_name = "";
    private int first_run;
    /**
     * Null until set; the setter stores the caller's list reference, so later changes to that list
     * show up in this request.
     */
    private List<String> lang_pref;
    /**
     * Final and set to 2 with no setter, so getOs_kind returns 2 for every instance.
     */
    private final int os_kind = 2;
    private String os_ver = "";
    private int scr_height;
    private int scr_width;
    /**
     * Defaults to 0 and, like the other int fields, is stored unchecked, negatives included.
     */
    private int session_idx;
    /**
     * Held as a whole int; the code sets no unit or range for it.
     */
    private int timezone;
    private String udid = "";
    private int unit;
    private String user = "";
    public final TrackerData getAd_tracker() {
        return this.ad_tracker;
    }

    public final int getAllow_album() {
        return this.allow_album;
    }

    public final int getAllow_camera() {
        return this.allow_camera;
    }

    public final int getAllow_mic() {
        return this.allow_mic;
    }

    public final int getAllow_push() {
        return this.allow_push;
    }

    public final int getApp_build() {
        return this.app_build;
    }

    public final String getApp_ver() {
        return this.app_ver;
    }

    public final int getBundle() {
        return this.bundle;
    }

    public final String getDevice_model() {
        return this.device_model;
    }

    public final String getDevice_name() {
        return this.device_name;
    }

    public final int getFirst_run() {
        return this.first_run;
    }

    public final List<String> getLang_pref() {
        return this.lang_pref;
    }

    public final int getOs_kind() {
        return this.os_kind;
    }

    public final String getOs_ver() {
        return this.os_ver;
    }

    public final int getScr_height() {
        return this.scr_height;
    }

    public final int getScr_width() {
        return this.scr_width;
    }

    public final int getSession_idx() {
        return this.session_idx;
    }

    public final int getTimezone() {
        return this.timezone;
    }

    public final String getUdid() {
        return this.udid;
    }

    public final int getUnit() {
        return this.unit;
    }

    public final String getUser() {
        return this.user;
    }

    public final void setAd_tracker(TrackerData trackerData) {
        this.ad_tracker = trackerData;
    }

    public final void setAllow_album(int allow_album) {
        this.allow_album = allow_album;
    }

    public final void setAllow_camera(int allow_camera) {
        this.allow_camera = allow_camera;
    }

    public final void setAllow_mic(int allow_mic) {
        this.allow_mic = allow_mic;
    }

    public final void setAllow_push(int allow_push) {
        this.allow_push = allow_push;
    }

    public final void setApp_build(int app_build) {
        this.app_build = app_build;
    }

    public final void setApp_ver(String app_ver) {
        // The "<set-?>" label is the parameter name reported when the check throws on null; the
        // same check guards every String setter here.
        Intrinsics.checkNotNullParameter(app_ver, "<set-?>");
        this.app_ver = app_ver;
    }

    public final void setBundle(int bundle) {
        this.bundle = bundle;
    }

    public final void setDevice_model(String device_model) {
        Intrinsics.checkNotNullParameter(device_model, "<set-?>");
        this.device_model = device_model;
    }

    public final void setDevice_name(String device_name) {
        Intrinsics.checkNotNullParameter(device_name, "<set-?>");
        this.device_name = device_name;
    }

    public final void setFirst_run(int first_run) {
        this.first_run = first_run;
    }

    public final void setLang_pref(List<String> lang_pref) {
        // Unlike the String setters, this has no null check, so passing null clears the list.
        this.lang_pref = lang_pref;
    }

    public final void setOs_ver(String os_ver) {
        Intrinsics.checkNotNullParameter(os_ver, "<set-?>");
        this.os_ver = os_ver;
    }

    public final void setScr_height(int scr_height) {
        this.scr_height = scr_height;
    }

    public final void setScr_width(int scr_width) {
        this.scr_width = scr_width;
    }

    public final void setSession_idx(int session_idx) {
        this.session_idx = session_idx;
    }

    public final void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public final void setUdid(String udid) {
        Intrinsics.checkNotNullParameter(udid, "<set-?>");
        this.udid = udid;
    }

    public final void setUnit(int unit) {
        this.unit = unit;
    }

    public final void setUser(String user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }
}
