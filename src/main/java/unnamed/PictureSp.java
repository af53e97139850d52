/*
 * Writes string and boolean values with apply into a private SharedPreferences file named
 * PictureSpUtils, opened lazily and cached in one static field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PictureSp {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context) {
        // Only the first call's context opens the file; later contexts are ignored once prefs is
        // set.
        if (prefs == null) {
            prefs = context.getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE);
        }

        return prefs;
    }


    public static void putString2(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }
}
