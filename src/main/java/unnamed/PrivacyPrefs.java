/*
 * Holds the privacy-label lookup and a persisted flag in the default MMKV store that records
 * whether privacy setup was done.
 */
package unnamed;

import co.torvalix.lib.common.config.AppConfig;
import co.torvalix.lib.common.v2.R;

import com.tencent.mmkv.MMKV;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PrivacyPrefs {

    public static final PrivacyPrefs INSTANCE = new PrivacyPrefs();


    // 9 and 1 map to their own labels; 0 and every other value fall back to the public label.
    public static int getPrivacyLabel(final int privacy) {
        switch (privacy) {
            case 9: {
                return R.string.pop_privacy_label_me;
            }
            case 1: {
                return R.string.pop_privacy_label_mycrew;
            }
            case 0:
            default: {
                return R.string.pop_privacy_label_public;
            }
        }
    }

    public static boolean isPrivacyInitialized() {
        // Before markPrivacyInitialized writes the key, the result is the negation of
        // AppConfig.INSTANCE.isChina().
        return MMKV.defaultMMKV().decodeBool(PrivacyPrefs.KEY, !AppConfig.INSTANCE.isChina());
    }

    public static void markPrivacyInitialized() {
        MMKV.defaultMMKV().encode(PrivacyPrefs.KEY, true);
    }

    private static final String KEY = "init_privacy";
}
