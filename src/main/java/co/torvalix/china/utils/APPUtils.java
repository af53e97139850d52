/*
 * Static helpers that read app and device identity, turn a locale's country into a flag emoji, and
 * keep the user's language lists as JSON in SharedPreferences. setLoca seeds two language entries
 * from the system locales the first time it runs, and setLocaN stores a chosen list along with
 * each code's position in DataUtil's language config, so DataUtil.loadLangs must have filled
 * langRoot before setLocaN is called.
 */
package co.torvalix.china.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import co.torvalix.china.bean.LangPopuwindowData;
import co.torvalix.china.bean.Langjson.Langs;

import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class APPUtils {

    /**
     * A random UUID is made on the first call and saved under the "UUID" preference; later calls
     * return that stored value until the preferences are cleared.
     */
    public static String getAppUUid(Context context) {

        String uuid = (String) SharedPreferencesUtils.getParam(context, "UUID", "");

        if (TextUtils.isEmpty(uuid)) {     //uuid为空时随机生成一个uuid
            uuid = UUID.randomUUID().toString();
            SharedPreferencesUtils.setParam(context, "UUID", uuid);
        }
        return uuid;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        // Stays 0 if the package lookup throws; the exception is only printed.
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Shifts each of the country's first two letters from 'A' (0x41) into the regional indicator
     * range starting at U+1F1E6: for "US", 0x55 becomes 0x1F1FA and 0x53 becomes 0x1F1F8, a pair
     * shown as a flag. A country shorter than two characters, such as the empty one of a
     * language-only locale, makes codePointAt throw.
     */
    public static String localeToEmoji(Locale locale) {
        String countryCode = locale.getCountry();
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    public static void setLoca(Context context) {
        Configuration config = context.getResources().getConfiguration();
        String json = (String) SharedPreferencesUtils.getParam(context, "LOCALLANGLISTALL", "");
        // The preference is written below, so this seeding runs once until the preferences are
        // cleared, and later calls take the else branch.
        if ("".equals(json)) {
            List<String> popuwindowAll = new ArrayList<>();
            List<String> popuwindow = new ArrayList<>();
            LangPopuwindowData langPopuwindowData = new LangPopuwindowData();
            // From API 24 every LocaleList entry's language goes into the full list and only entry
            // 0 into the short one, so locales zh then en give [zh, en] and [zh]; older versions
            // put the single default language in both lists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for (int i = 0; i < config.getLocales().size(); i++) {
                    popuwindowAll.add(config.getLocales().get(i).getLanguage());
                }
                String language = config.getLocales().get(0).getLanguage();
                int id = context.getResources().getIdentifier("lang_name_" + language, "string", context.getPackageName());
                String name = id != 0 ? context.getResources().getString(id) : language;
                popuwindow.add(config.getLocales().get(0).getLanguage());
            } else {
                String language = Locale.getDefault().getLanguage();
                popuwindow.add(language);
                popuwindowAll.add(language);
            }
            langPopuwindowData.setLocalLang(popuwindowAll);
            SharedPreferencesUtils.setParam(context, "LOCALLANGLISTALL", JsonUtils.toJson(langPopuwindowData));

            LangPopuwindowData langPopuwindowData1 = new LangPopuwindowData();
            langPopuwindowData1.setLocalLang(popuwindow);
            SharedPreferencesUtils.setParam(context, "LOCALLANGLIST", JsonUtils.toJson(langPopuwindowData1));

        } else {

            LangPopuwindowData langPopuwindowData = JsonUtils.fromJson(json, LangPopuwindowData.class);
            String nameString = "";
            for (String langS : langPopuwindowData.getLocalLang()) {
                int id = context.getResources().getIdentifier("lang_name_" + langS, "string", context.getPackageName());
                nameString = nameString + "," + (id != 0 ? context.getResources().getString(id) : langS);
            }
        }
    }

    public static void setLocaN(List<String> lang, Context context) {
        List<String> listAll = new ArrayList<>();
        for (Langs ls : DataUtil.getInstance().langRoot.getLangs()) {
            listAll.add(ls.getCode());
        }
        String popuwindowListPositon = "";
        // Indexes are joined with a leading comma, with -1 for a code missing from the config: for
        // config order [en, zh, ja] and lang [zh, ja] this builds ",1,2", and replaceFirst stores
        // "1,2".
        for (String langs : lang) {
            popuwindowListPositon = popuwindowListPositon + "," + listAll.indexOf(langs);
        }
        SharedPreferencesUtils.setParam(context, "POPUWINDOWLISTPOSITION", (popuwindowListPositon.replaceFirst(",", "")));
        LangPopuwindowData langPopuwindowData = new LangPopuwindowData();
        langPopuwindowData.setLocalLang(lang);
        SharedPreferencesUtils.setParam(context, "POPUWINDOWLIST", JsonUtils.toJson(langPopuwindowData));
    }

}
