/*
 * Two states, CAMERA_OFF and TEMPORARILY_BUSY, that a level-off status can take.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top;

public enum LevelOffStatus {
    CAMERA_OFF, TEMPORARILY_BUSY
}
