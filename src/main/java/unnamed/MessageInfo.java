/*
 * Exposes a message's ProtoMessageType config, enabled flag and count.
 */
package unnamed;

public interface MessageInfo {
    ProtoMessageType getConfig();
    boolean isEnabled();
    int getCount();
}
