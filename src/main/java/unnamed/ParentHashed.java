package unnamed;

public interface ParentHashed extends CommentActionListener, HashChangeListener {

    public static abstract class ParentHashHelper {
        /**
         * A static entry point that forwards to HashChangeListener.Defaults with the same
         * arguments.
         */
        public static void applyParentHash(ParentHashed parentHashed, String parentHash, boolean enabled) {
            Intrinsics.i(parentHash, "parentHash");
            HashChangeListener.Defaults.applyParentHash(parentHashed, parentHash, enabled);
        }
    }
}
