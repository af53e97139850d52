/*
 * Combines comment-action and hash-change listening. Its helper requires a non-null parent hash
 * and passes it, with the enabled flag, to the default hash-change handler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ParentHashed extends CommentActionListener, HashChangeListener {

    public static abstract class ParentHashHelper {
        public static void applyParentHash(ParentHashed parentHashed, String parentHash, boolean enabled) {
            Intrinsics.checkNotNullParameter(parentHash, "parentHash");
            HashChangeListener.Defaults.onHashChanged(parentHashed, parentHash, enabled);
        }
    }
}
