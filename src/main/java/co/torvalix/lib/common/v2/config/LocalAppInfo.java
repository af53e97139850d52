/*
 * Keeps app-wide, per-install settings in the preference file "pref_app" through a
 * PreferenceHelper. Each getter reads its own key on every call and falls back to a fixed default,
 * and each setter writes that key. Most values are tip flags that default to true, meaning the tip
 * has not been dismissed yet. The rest are language choices, a session counter, the API token and
 * key, and an install UUID created on first read. List values are joined into one stored string
 * and split again on read, while the IapVIP object is held only in memory, so it is lost on
 * restart and untouched by clear().
 */
package co.torvalix.lib.common.v2.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import co.torvalix.lib.common.v2.bean.common.IapVIP;

import java.util.ArrayList;
import java.util.UUID;

import unnamed.PreferenceHelper;
import unnamed.StringTools;

public final class LocalAppInfo {
    /**
     * Wraps the "pref_app" file; the key strings below are the stored format, so renaming one
     * makes existing installs fall back to that getter's default value.
     */
    private final PreferenceHelper preference;

    public LocalAppInfo(Context context) {
        this.preference = new PreferenceHelper(context, "pref_app");
        // Starts with an empty IapVIP so getIapVip() returns a non-null object until a caller
        // passes null to setIapVip.
        this.iapVip = new IapVIP(null, null);
    }

    /**
     * Only getAppUUID calls this; storing "" here would make the next getAppUUID call generate and
     * store a fresh random UUID.
     */
    private void setAppUUID(String value) {
        this.preference.putString("APP_UUID", value);
    }

    /**
     * Empties the whole "pref_app" file through the helper and hands back its Editor; the
     * in-memory iapVip keeps its value, and the next getAppUUID call creates a new UUID.
     */
    public final SharedPreferences.Editor clear() {
        return this.preference.clear();
    }

    /**
     * Not persisted: lives only as long as this instance, so a restart starts again from the empty
     * object set in the constructor.
     */
    private IapVIP iapVip ;

    public final void setIapVip(IapVIP iapVip) {
       this.iapVip = iapVip;
    }

    /**
     * Returns 0 until a value has been stored with setAppSessionIndex.
     */
    public final int getAppSessionIndex() {
        return this.preference.getInt("LocalAppInfo_appSessionIndex", 0);
    }

    public final void setAppSessionIndex(int value) {
        this.preference.putInt("LocalAppInfo_appSessionIndex", value);
    }

    public final String getAppUUID() {
        String result = this.preference.getString("APP_UUID", "");
        // A missing or empty UUID is treated as first use: a random UUID is created, stored and
        // returned, so later calls return the same value until the file is cleared.
        if (TextUtils.isEmpty(result)) {
            result = UUID.randomUUID().toString();
            this.setAppUUID(result);
        }
        return result;
    }

    public final String getApiToken() {
        return this.preference.getString("APP_TOKEN", "");
    }


    /**
     * Flags like this default to true when the key is absent, so a fresh install shows the prompt
     * until the matching setter stores false.
     */
    public final boolean getLangFireLightFirstFlag() {
        return this.preference.getBoolean("LocalAppInfo_langFireLightFirstFlag", true);
    }

    public final void setLangFireLightFirstFlag(boolean value) {
        this.preference.putBoolean("LocalAppInfo_langFireLightFirstFlag", value);
    }

    public final boolean getLangLevelUpFirstFlag() {
        return this.preference.getBoolean("LocalAppInfo_langLevelUpFirstFlag", true);
    }

    public final void setLangLevelUpFirstFlag(boolean value) {
        this.preference.putBoolean("LocalAppInfo_langLevelUpFirstFlag", value);
    }

    public final String getLocalUILang() {
        return this.preference.getString("APP_UI_LANG", "");
    }

    public final void setLocalUILang(String value) {
        this.preference.putString("APP_UI_LANG", value);
    }

    public final String getLocalUILang4Last() {
        return this.preference.getString("LocalAppInfo_localUILang4Last", "");
    }

    public final void setLocalUILang4Last(String value) {
        this.preference.putString("LocalAppInfo_localUILang4Last", value);
    }

    /**
     * 0L means no timestamp has been saved yet.
     */
    public final long getShowAppScoreTip4Timestamp() {
        return this.preference.getLong("LocalAppInfo_showAppScoreTip4Timestamp", 0L);
    }

    public final void setShowAppScoreTip4Timestamp(long value) {
        this.preference.putLong("LocalAppInfo_showAppScoreTip4Timestamp", value);
    }

    public final boolean getShowAssetsChallengeTip() {
        return this.preference.getBoolean("LocalAppInfo_showAssetsChallengeTip", true);
    }

    public final void setShowAssetsChallengeTip(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showAssetsChallengeTip", value);
    }

    public final boolean getShowAssetsHomeTip() {
        return this.preference.getBoolean("LocalAppInfo_showAssetsHomeTip", true);
    }

    public final void setShowAssetsHomeTip(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showAssetsHomeTip", value);
    }

    public final boolean getShowCommentQuoteWordTip() {
        return this.preference.getBoolean("LocalAppInfo_showCommentQuoteWordTip", true);
    }

    public final void setShowCommentQuoteWordTip(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showCommentQuoteWordTip", value);
    }

    public final boolean getShowContributeIntroTip() {
        return this.preference.getBoolean("LocalAppInfo_showContributeIntroTip", true);
    }

    public final void setShowContributeIntroTip(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showContributeIntroTip", value);
    }

    public final boolean getShowCreateCaptionTipFlag() {
        return this.preference.getBoolean("LocalAppInfo_showCreateCaptionTipFlag", true);
    }

    public final void setShowCreateCaptionTipFlag(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showCreateCaptionTipFlag", value);
    }

    public final boolean getShowCreateTipFlag() {
        return this.preference.getBoolean("LocalAppInfo_showCreateTipFlag", true);
    }

    public final void setShowCreateTipFlag(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showCreateTipFlag", value);
    }

    public final boolean getShowHomeTabSetting() {
        return this.preference.getBoolean("LocalAppInfo_showHomeTabSetting", true);
    }

    public final void setShowHomeTabSetting(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showHomeTabSetting", value);
    }

    public final boolean getShowNoticePermissionTip4Notice() {
        return this.preference.getBoolean("LocalAppInfo_showNoticePermissionTip4Notice", true);
    }

    public final void setShowNoticePermissionTip4Notice(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showNoticePermissionTip4Notice", value);
    }

    public final boolean getShowNoticePermissionTip4User() {
        return this.preference.getBoolean("LocalAppInfo_showNoticePermissionTip4User", true);
    }

    public final void setShowNoticePermissionTip4User(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showNoticePermissionTip4User", value);
    }

    public final boolean getShowReadsCreateTip() {
        return this.preference.getBoolean("LocalAppInfo_showReadsCreateTip", true);
    }

    public final void setShowReadsCreateTip(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showReadsCreateTip", value);
    }

    public final boolean getShowReadsFeedTip() {
        return this.preference.getBoolean("LocalAppInfo_showReadsFeedTip", true);
    }

    public final void setShowReadsFeedTip(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showReadsFeedTip", value);
    }

    public final boolean getShowReadsPageTip() {
        return this.preference.getBoolean("LocalAppInfo_showReadsPageTip", true);
    }

    public final void setShowReadsPageTip(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showReadsPageTip", value);
    }

    public final boolean getShowSwitchTransTip() {
        return this.preference.getBoolean("LocalAppInfo_showSwitchTransTip", true);
    }

    public final void setShowSwitchTransTip(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showSwitchTransTip", value);
    }

    /**
     * Stored under the showDetailCompleteTipFlag key, not a key matching the method name; changing
     * that key would reset the saved choice to true for existing installs.
     */
    public final boolean getShowWordClickPlayTip() {
        return this.preference.getBoolean("LocalAppInfo_showDetailCompleteTipFlag", true);
    }

    public final void setShowWordClickPlayTip(boolean value) {
        this.preference.putBoolean("LocalAppInfo_showDetailCompleteTipFlag", value);
    }

    public final IapVIP getIapVip() {
        return this.iapVip;
    }


    /**
     * Reads one joined string and splits it with StringTools; with nothing stored, the input to
     * split is "".
     */
    public final ArrayList<String> getSupportServerNameList() {
        return StringTools.INSTANCE.split(this.preference.getString("LocalAppInfo_supportServerNameList", ""));
    }

    /**
     * The list is flattened into one string with StringTools.join; getSupportServerNameList
     * rebuilds a list from it with split.
     */
    public final void setSupportServerNameList(ArrayList<String> value) {
        this.preference.putString("LocalAppInfo_supportServerNameList", StringTools.INSTANCE.join(value));
    }

    public final String getSupportStudyLang() {
        return this.preference.getString("LocalAppInfo_supportStudyLang", "");
    }

    public final void setSupportStudyLang(String value) {
        this.preference.putString("LocalAppInfo_supportStudyLang", value);
    }

    /**
     * Shares the APP_TOKEN key with getApiToken, which returns "" until this has been called.
     */
    public final void setApiToken(String value) {
        this.preference.putString("APP_TOKEN", value);
    }

    /** The app key of the last app init (AppInitialViewModel); "" before the first. */
    public final String getAppKey() {
        return this.preference.getString("APP_KEY", "");
    }

    /**
     * Read back by getAppKey; clear() removes it along with every other key in the file.
     */
    public final void setAppKey(String value) {
        this.preference.putString("APP_KEY", value);
    }


}
