/*
 * Six feeling labels, with None as the first constant at ordinal 0.
 */
package co.torvalix.lib.common.v2.bean.common;

public enum UserFeelingStatus {
    None,
    Perfect,
    Cute,
    AttractiveVoice,
    Funny,
    Expressive
}
