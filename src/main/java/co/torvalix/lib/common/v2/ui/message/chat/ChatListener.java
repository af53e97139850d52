package co.torvalix.lib.common.v2.ui.message.chat;

/**
 * Implementers must supply all five callbacks; none has a default body.
 */
public interface ChatListener {

    void onAttach();

    void onDetach();

    void onRefresh();

    void onDismiss();

    void onSelect();

    // Static helpers that take a listener and do nothing.
    abstract class ListenerBinder {
        public static void onBind(ChatListener subscriber) {}

        public static void onUnbind(ChatListener subscriber) {}
    }
}
