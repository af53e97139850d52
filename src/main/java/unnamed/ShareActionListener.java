package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 彈窗接口
 */
public interface ShareActionListener {
    /**
     * Actions a dialog reports back to its owner.
     */
    void onCancel();

    void onConfirm();

    void onDismiss();

    void onHashChanged(String newHash);

    void onRefresh();

    void onRetry();

    void onSelectedChanged(boolean isSelected);

    abstract class Helper {
        /**
         * Only the hash argument is checked; the listener is not used.
         */
        public static void checkHash(ShareActionListener listener, String hash) {
            Intrinsics.checkNotNullParameter(hash, "hash");
        }
    }
}
