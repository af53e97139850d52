/*
 * Shares a hash key between related installed apps through content providers. readHashKey builds
 * candidate package names from the locally stored language list plus one flavor package, keeps
 * those that are installed, and queries each one's HashProvider until a row yields a non-empty
 * hash_key column. storeHashKey writes a value into this app's own provider and falls back to an
 * update when insert returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import co.torvalix.lib.common.config.AppConfig;
import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.assist.TorvalixDataManage;
import co.torvalix.lib.common.v2.bean.common.LocalLangData;
import co.torvalix.lib.common.v2.bean.common.LocalLangRootData;

import java.util.ArrayList;
import java.util.Iterator;

public final class HashStore {
    public static final HashStore INSTANCE = new HashStore();

    public final String readHashKey(Context context) {
        LocalLangRootData loadLocalLangData;
        Intrinsics.checkNotNullParameter(context, "context");
        TorvalixDataManage torvalixDataManage = TorvalixDataManage.INSTANCE;
        String str2 = "";
        ArrayList arrayList = new ArrayList<>();
        // When no local language data loads, only the flavor package below is tried; otherwise
        // each language code adds one candidate whose suffix follows the flavor checks: China
        // first, then global, else the test suffix.
        if ((loadLocalLangData = torvalixDataManage.loadLocalLangData(context)) != null) {
            Iterator<LocalLangData> it = loadLocalLangData.getLangs().iterator();
            while (it.hasNext()) {
                LocalLangData next = it.next();
                if (AppConfig.INSTANCE.isChina()) {
                    arrayList.add("com.hibee." + next.getCode() + ".ac");
                } else if (AppConfig.INSTANCE.isGlobal()) {
                    arrayList.add("com.hibee." + next.getCode() + ".ag");
                } else {
                    arrayList.add("com.hibee." + next.getCode() + ".at");
                }
            }
        }
        if (AppConfig.INSTANCE.isChina()) {
            arrayList.add("co.torvalix.china");
        } else if (AppConfig.INSTANCE.isGlobal()) {
            arrayList.add("co.torvalix.global");
        } else {
            arrayList.add("co.torvalix.test");
        }
        // Only installed packages are queried, in candidate order, so language-based packages are
        // tried before the flavor package. Example: two languages give three candidates; if only
        // the second is installed, one query runs.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (PackageChecker.INSTANCE.isInstalled(context, (String) obj)) {
                arrayList2.add(obj);
            }
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            String str3 = (String) it2.next();
            // Each candidate has its own try, so a failing provider is logged and the loop moves
            // on to the next package.
            try {
                Uri parse = Uri.parse("content://" + str3 + ".provider.HashProvider");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(CONTENT_URI_STRING)");
                Cursor query = context.getContentResolver().query(parse, null, null, null, null);
                if (query != null) {
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("hash_key");
                        if (columnIndex != -1) {
                            String string = query.getString(columnIndex);
                            if (!TextUtils.isEmpty(string)) {
                                Intrinsics.checkNotNullExpressionValue(string, "hash");
                                str2 = string;
                                // The break skips the close further down, so the cursor is closed
                                // here before leaving.
                                query.close();
                                break;
                            }
                        } else {
                            AppLogger.instance.error("HashUtils", "HASH_KEY column not found in cursor!");
                        }
                    } else {
                        AppLogger.instance.error("HashUtils", "Cursor is empty. No data found!");
                    }
                    query.close();
                } else {
                    AppLogger.instance.error("HashUtils", "Cursor is null. Failed to query ContentProvider!");
                }
            } catch (Exception e) {
                AppLogger.instance.error("HashUtils", "Error querying ContentProvider: " + e.getMessage());
            }
        }
        // Empty when no candidate is installed or none returns a non-empty hash.
        return str2;
    }

    public final void storeHashKey(Context context, String hashValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(hashValue, "hashValue");
        // The authority comes from the package of the AppGlobals.Session context, while the passed
        // context only supplies the ContentResolver.
        Uri parse = Uri.parse("content://" + AppGlobals.Session.getGContext().getPackageName() + ".provider.HashProvider");
        Intrinsics.checkNotNullExpressionValue(parse, "parse(CONTENT_URI_STRING)");
        ContentValues contentValues = new ContentValues();
        contentValues.put("hash_key", hashValue);
        AppLogger.instance.debug("HashUtils", "Trying to set hash: " + hashValue);
        Uri insert = context.getContentResolver().insert(parse, contentValues);
        // A null insert result means the provider did not take a new row; the update then passes
        // no selection, so the provider decides which rows change.
        if (insert == null) {
            AppLogger.instance.debug("HashUtils", "Insert failed. Trying to update...");
            context.getContentResolver().update(parse, contentValues, null, null);
            return;
        }
        AppLogger.instance.debug("HashUtils", "Hash successfully inserted with URI: " + insert);
    }
}
