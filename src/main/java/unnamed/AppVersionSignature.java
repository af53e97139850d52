/*
 * Builds Glide cache keys from the installed app's versionCode, so keys made after an update
 * differ from earlier ones. getVersionKey looks up a per-package key in a shared concurrent map
 * and creates one through getPackageInfo and getVersionString only when it is missing.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A generator class for obtaining cache keys from app version.
 */
public abstract class AppVersionSignature {

    /**
     * Keyed by package name; nothing here removes entries, so a stored key lasts for the life of
     * the process.
     */
    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    public static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = 0;
        try {
            return packageManager.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    public static String getVersionString(PackageInfo packageInfo) {
        // Without package info a random UUID is used, so that key matches no earlier one; because
        // it is cached, it still stays the same within the process.
        return packageInfo != null
                ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    public static Key getVersionKey(Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createVersionKey(context);
            // If another thread stored a key first, its key is used instead, so every caller gets
            // the same instance.
            Key alternate = signatureCache.putIfAbsent(packageName, result);
            if (alternate != null) {
                result = alternate;
            }
        }

        return result;
    }

    public static Key createVersionKey(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String versionString = getVersionString(packageInfo);
        return new ObjectKey(versionString);
    }
}
