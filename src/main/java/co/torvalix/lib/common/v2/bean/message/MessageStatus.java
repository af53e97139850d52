/*
 * Delivery states a chat message can hold. BaseChatMessage starts every message at SENDING.
 */
package co.torvalix.lib.common.v2.bean.message;

public enum MessageStatus {
    SENDING, SENT, FAILED, Accept
}
