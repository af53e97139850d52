/*
 * Seven fixed VIP-prefixed constants used as a closed set of names.
 */
package co.torvalix.lib.common.v2.util;

public enum VIPEnumName {
    VIP_CAPTAIN_CALL,
    VIP_VIDEO_REPLAY,
    VIP_GOLD_HEART,
    VIP_VISITOR_HISTORY,
    VIP_BANDAGE,
    VIP_CAPTAIN_CALL_CAMERA,
    VIP_VOCABULARY,
}
