/*
 * Caches the signed-in user's profile and settings in the preference file "pref_user". Each getter
 * reads its key with a fixed default, and each setter writes it. Language lists and search history
 * are joined into single stored strings and split on read. updateUserLangData copies language
 * choices from a server response into these keys. getSelfUserData goes the other way, rebuilding a
 * UserInfoNetResponse from stored values plus study-language details found in the runtime cache of
 * AppGlobals.Session. Crew data is held only in fields, so it is null until set and survives
 * neither a restart nor clear().
 */
package co.torvalix.lib.common.v2.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.common.CrewSet;
import co.torvalix.lib.common.v2.bean.common.MyCaptains;
import co.torvalix.lib.common.v2.bean.common.UserAvatarData;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.common.UserNativeLangData;
import co.torvalix.lib.common.v2.bean.common.UserStudyLangData;

import java.util.ArrayList;

import unnamed.PreferenceHelper;
import unnamed.StringTools;
import kotlin.collections.CollectionsKt;

public final class LocalUserInfo {

    private final PreferenceHelper preference;
    private final String TAG;
    /**
     * In memory only; null until setCrewInfo is called.
     */
    private ArrayList<MyCaptains> crewInfo ;

    public final void setCrewInfo(ArrayList<MyCaptains> crewInfo) {
        this.crewInfo = crewInfo;
    }

    public final ArrayList<MyCaptains> getCrewInfo() {
        return crewInfo;
    }

    public final void setCrewSets(ArrayList<CrewSet> crewSets) {
        this.crewSets = crewSets;
    }

    public final ArrayList<CrewSet> getCrewSets() {
        return crewSets;
    }

    /**
     * Also in memory only and null until setCrewSets is called.
     */
    private ArrayList<CrewSet> crewSets ;


    public LocalUserInfo(Context context) {
        // Uses a file separate from the "pref_app" file used for install settings, so clear() here
        // leaves those settings alone.
        this.preference = new PreferenceHelper(context, "pref_user");
        this.TAG = "LocalUserInfo";
    }

    public final void setUserCountry(String value) {
        this.preference.putString("LocalUserInfo_userCountry", value);
    }

    public final String getUserCountry() {
        return this.preference.getString( "LocalUserInfo_userCountry", "");
    }

    public final String getUserAvatarFileName() {
        return this.preference.getString("LocalUserInfo_userAvatarFileName", "");
    }

    public final void setUserAvatarFileName(String value) {
        this.preference.putString("LocalUserInfo_userAvatarFileName", value);
    }

    public final long getUserAvatarTime() {
        // The USER_AVATAR key holds the avatar timestamp that getSelfUserAvatarUri appends as the
        // ?t= query value.
        return this.preference.getLong("USER_AVATAR", 0L);
    }

    public final void setUserAvatarTime(long value) {
        this.preference.putLong("USER_AVATAR", value);
    }

    public final int getUserAvatarType() {
        // Defaults to 1, the type getSelfUserAvatarUri treats as an uploaded avatar, so an empty
        // profile yields a path built from the stored hash.
        return this.preference.getInt("LocalUserInfo_userAvatarType", 1);
    }

    public final void setUserAvatarType(int value) {
        this.preference.putInt("LocalUserInfo_userAvatarType", value);
    }

    public final String getUserAvatarImgThumb() {
        return this.preference.getString("LocalUserInfo_userAvatarImgThumb", "");
    }

    public final void setUserAvatarImgThumb(String value) {
        this.preference.putString("LocalUserInfo_userAvatarImgThumb", value);
    }

    public final int getUserGender() {
        // -1 when no gender has been stored.
        return this.preference.getInt("LocalUserInfo_userGender", -1);
    }

    public final void setUserGender(int value) {
        this.preference.putInt("LocalUserInfo_userGender", value);
    }



    public final void setUserHash(String value) {
        this.preference.putString("USER_HASH", value);
    }

    public final String getUserIntro() {
        return this.preference.getString("LocalUserInfo_userIntro", "");
    }

    public final void setUserIntro(String value) {
        this.preference.putString("LocalUserInfo_userIntro", value);
    }

    public final String getUserName() {
        return this.preference.getString("LocalUserInfo_userName", "");
    }

    public final void setUserName(String value) {
        this.preference.putString("LocalUserInfo_userName", value);
    }

    public final int getGHearts() {
        return preference.getInt("gHearts", 0);
    }

    public final void setGHearts(int value) {
        preference.putInt("gHearts", value);
    }

    public final boolean isCaptain() {

        return preference.getBoolean("isCaptain", false);
    }

    public final void setCaptain(boolean value) {
        preference.putBoolean("isCaptain", value);
    }

    public final int getUserLevel() {
        return this.preference.getInt("LocalUserInfo_userLevel", 0);
    }

    public final void setUserLevel(int value) {
        this.preference.putInt("LocalUserInfo_userLevel", value);
    }


    /**
     * 正在学习的语言列表
     */
    public final ArrayList<String> getStudyLangList() {
        String langs = this.preference.getString("LocalUserInfo_studyLangList", "");

        return StringTools.INSTANCE.split(langs);
    }

    public final void setStudyLangList(ArrayList<String> value) {
        String s = StringTools.INSTANCE.join(value);
        this.preference.putString("LocalUserInfo_studyLangList", s);
    }

    public final boolean getShowPrepareFlagDialog() {
        return this.preference.getBoolean("LocalUserInfo_showPrepareFlagDialog", true);
    }

    public final void setShowPrepareFlagDialog(boolean value) {
        this.preference.putBoolean("LocalUserInfo_showPrepareFlagDialog", value);
    }

    public final boolean getShowPrepareFlagSimple() {
        return this.preference.getBoolean("LocalUserInfo_showPrepareFlagSimple", true);
    }

    public final void setShowPrepareFlagSimple(boolean value) {
        this.preference.putBoolean("LocalUserInfo_showPrepareFlagSimple", value);
    }

    public final int getUserPrepareLevel() {
        // -1 until a prepare level is stored.
        return this.preference.getInt("LocalUserInfo_userPrepareLevel", -1);
    }

    public final void setUserPrepareLevel(int value) {
        this.preference.putInt("LocalUserInfo_userPrepareLevel", value);
    }

    public final boolean getUserInitFlag() {
        return this.preference.getBoolean("LocalUserInfo_userInitFlag", false);
    }

    public final void setUserInitFlag(boolean value) {
        this.preference.putBoolean("LocalUserInfo_userInitFlag", value);
    }

    // 从服务器拿下来的数据
    public final void updateUserLangData(UserInfoNetResponse value) {
        // A null response changes nothing; otherwise both language keys are overwritten, even with
        // empty lists when the response carries no languages.
        if (value == null) return;

        // 母语
        ArrayList<UserNativeLangData> langsNative = value.getLangsNative();
        if (langsNative == null) langsNative = new ArrayList<>();

        ArrayList<String> nativeLangList =  new ArrayList<>();
        // Only the first native language is kept: langsNative with "en" then "fr" stores just
        // "en", and an empty first code stores an empty list.
        if (langsNative.size() > 0) {
            String langCode = langsNative.get(0).getLang();
            if (!TextUtils.isEmpty(langCode)) nativeLangList.add(langCode);
        }
        this.setNativeLangList(nativeLangList);

        // 学习语言
        Iterable<UserStudyLangData> langsStudy = value.getLangsStudy();
        if (langsStudy == null) langsStudy = new ArrayList<>();

        ArrayList<String> studyLangList =  new ArrayList<>();
        // Every non-empty study language is kept in response order, so "ja", "", "de" stores "ja"
        // and "de".
        for (UserStudyLangData item : langsStudy) {
            if (!TextUtils.isEmpty(item.getLang())) studyLangList.add(item.getLang());
        }
        this.setStudyLangList(studyLangList);
    }

    public final String getUserHash() {
        return preference.getString("USER_HASH", "");
    }
    /**
     * 我的账号信息
     */
    public final UserInfoNetResponse getSelfUserData() {

        // Fields are filled from the stored keys, each read from preferences at call time.
        UserInfoNetResponse result = new UserInfoNetResponse(getUserHash());
        result.setName(getUserName());
        result.setImgThumb(getUserAvatarImgThumb());

        result.setCountry(getUserCountry());

        result.setAvatarType(getUserAvatarType());
        result.setAvatarFilename(getUserAvatarFileName());
        result.setAvatarTime(getUserAvatarTime());

        result.setIntro(getUserIntro());
        result.setGender(getUserGender());
        // Copies the stored vip value, which is 0 when none was saved.
        result.setVip(getVip());

        // 母语
        if (getNativeLangList().size() > 0 && !TextUtils.isEmpty(getNativeLangList().get(0))) {
            // Reached only when the first stored native code is non-empty; it becomes a single
            // UserNativeLangData with 0 as its second argument.
            String langCode = getNativeLangList().get(0);
            result.setLangsNative(CollectionsKt.arrayListOf(new UserNativeLangData(langCode, 0)));
        }


        // 学习
        result.setLangsStudy(new ArrayList<>());

        // Each stored study code is resolved through the runtime cache; codes for which the cache
        // returns null are left out, so the result can hold fewer entries than the stored list.
        for (String itemLang : getStudyLangList()) {
            UserStudyLangData itemLangData = AppGlobals.Session.getRuntimeCache().getStudyLangData(itemLang);
            if (itemLangData == null) continue;

            ArrayList<UserStudyLangData> langsStudy = result.getLangsStudy();
            if (langsStudy == null) continue;

            langsStudy.add(itemLangData);
        }

        // Side effect: this getter also writes the stored study list through
        // AppGlobals.Session.getUserPre(), so calling it is not read-only.
        AppGlobals.Session.getUserPre().setStudyLangList(getStudyLangList());

        return result;
    }
    public final String getSelfUserAvatarUri() {
        StringBuilder result = new StringBuilder();

        // 1: 用户上传的头像
        if (this.getUserAvatarType() == 1) {
            // Type 1 builds a relative path from the hash and timestamp, so hash "abc" with time
            // 42 gives "avatar/abc.jpg?t=42"; storing a new timestamp changes the URI.
            result.append("avatar")
                    .append("/")
                    .append(this.getUserHash())
                    .append(".jpg")
                    .append("?t=")
                    .append(getUserAvatarTime());
        } else {
            // Any other type returns the stored thumbnail string unchanged, or "" if none was
            // saved.
            result.append(this.getUserAvatarImgThumb());
        }

        return result.toString();
    }

    public final UserAvatarData getSelfUserAvatarData() {

        // Holds the same stored avatar fields the URI is built from, without building a path.
        UserAvatarData result = new UserAvatarData(getUserHash());

        result.setType(this.getUserAvatarType());
        result.setFileName(this.getUserAvatarFileName());
        result.setTimestamp(this.getUserAvatarTime());

        return result;
    }

    /**
     * 获取第一个母语
     */
    public final String getNativeLang() {
        // Returns "" when no native language is stored; the stored string is read and split on
        // each of the two calls.
        return this.getNativeLangList().size() > 0 ? this.getNativeLangList().get(0) : "";
    }

    public final ArrayList<String> getNativeLangList() {
        String nativeLangList = this.preference.getString("LocalUserInfo_nativeLangList", "");

        return StringTools.INSTANCE.split(nativeLangList);
    }

    public final void setNativeLangList(ArrayList<String> value) {
        String nativeLangList = StringTools.INSTANCE.join(value);
        this.preference.putString("LocalUserInfo_nativeLangList", nativeLangList);
    }

    /**
     * 上次录音的语言
     */
    public final String getLastRecordLang() {
        return this.preference.getString("LocalUserInfo_lastRecordLang", "");
    }

    public final void setLastRecordLang(String value) {
        this.preference.putString("LocalUserInfo_lastRecordLang", value);
    }

    /**
     * 对话当前选择的翻译语言
     */
    public final String getCurrentLang() {
        return this.preference.getString("LocalUserInfo_currentLang", "");
    }

    public final void setCurrentLang(String value) {
        this.preference.putString("LocalUserInfo_currentLang", value);
    }

    public final int getSttTrials() {
        return this.preference.getInt("sttTrials", 0);
    }

    public final void setSttTrials(int value) {
        this.preference.putInt("sttTrials", value);
    }

    public final int getShowBeta() {
        return this.preference.getInt("showBeta", 0);
    }

    public final void setShowBeta(int value) {
        this.preference.putInt("showBeta", value);
    }

    public final int getVip() {
        return this.preference.getInt("vip", 0);
    }

    public final int getHolderDiamond() {
        // Stored under the holderBouquets key; changing that key would reset existing users'
        // values to 0.
        return preference.getInt("LocalUserInfo_holderBouquets", 0);
    }

    public final void setHolderDiamond(int value) {
        preference.putInt("LocalUserInfo_holderBouquets", value);
    }

    public final int getHolderPoints() {
        // Stored under the holderHoney key, with a default of 0.
        return preference.getInt("LocalUserInfo_holderHoney", 0);
    }

    public final void setHolderPoints(int value) {
        preference.putInt("LocalUserInfo_holderHoney", value);
    }

    public final void setVip(int value) {
        this.preference.putInt("vip", value);
    }

    public final String getAccountMobileCountry() {
        return this.preference.getString("LocalUserInfo_accountMobileCountry", "");
    }

    public final void setAccountMobileCountry(String value) {
        this.preference.putString("LocalUserInfo_accountMobileCountry", value);
    }

    public final String getAccountMobileNumber() {
        return this.preference.getString("LocalUserInfo_accountMobileNumber", "");
    }

    public final void setAccountMobileNumber(String value) {;
        this.preference.putString("LocalUserInfo_accountMobileNumber", value);
    }

    public final String getAccountWeChat() {
        return this.preference.getString("LocalUserInfo_accountWeChat", "");
    }

    public final void setAccountWeChat(String value) {
        this.preference.putString("LocalUserInfo_accountWeChat", value);
    }

    public final String getAccountGoogle() {
        return this.preference.getString("LocalUserInfo_googleAccount", "");
    }

    public final void setAccountGoogle(String value) {
        this.preference.putString("LocalUserInfo_googleAccount", value);
    }
    /**
     * Empties "pref_user" through the helper and returns its Editor; crewInfo and crewSets keep
     * their values.
     */
    public final SharedPreferences.Editor clear() {
        return this.preference.clear();
    }

    public final void setYunxinToken(String value) {
        this.preference.putString("LocalUserInfo_yunxinToken", value);
    }

    public final String getYunxinToken() {
        return this.preference.getString("LocalUserInfo_yunxinToken", "");
    }

    public final String getAccountFacebook() {
        return this.preference.getString("LocalUserInfo_accountFacebook", "");
    }
    public final void setAccountFacebook(String value) {
        this.preference.putString("LocalUserInfo_accountFacebook", value);
    }

    /**
     * 搜索历史
     */
    public final ArrayList<String> getSearchHistoryList() {
        // Stored as one joined string; split turns the stored text, "" by default, back into a
        // list.
        String searchHistoryList = this.preference.getString("LocalUserInfo_searchHistoryList", "");

        return StringTools.INSTANCE.split(searchHistoryList);
    }
    public final void setSearchHistoryList(ArrayList<String> searchHistoryList) {
        String result = StringTools.INSTANCE.join(searchHistoryList);
        this.preference.putString("LocalUserInfo_searchHistoryList", result);
    }


}
