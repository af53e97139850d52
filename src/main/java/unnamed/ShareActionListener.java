/*
 * Callbacks for each share-sheet action; onSetSelfIntro takes a dialog hash, onReport a dialog
 * flag, and Helper.checkHash only null-checks a hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Actions the share sheet (ShareDialogScene) reports back to its owner.
 */
public interface ShareActionListener {
    void onShare();

    void onShareToChat();

    void onDelete();

    void onSetSelfIntro(String dialogHash);

    void onTogglePin();

    void onCopyLink();

    void onReport(boolean isDialog);

    abstract class Helper {
        public static void checkHash(ShareActionListener listener, String hash) {
            Intrinsics.checkNotNullParameter(hash, "hash");
        }
    }
}
