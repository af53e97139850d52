/*
 * Names two purchase kinds, INAPP and SUBS, for callers to switch on.
 */
package co.torvalix.lib.common.pay.global;

public enum GooglePayType {
    INAPP,
    SUBS
}
