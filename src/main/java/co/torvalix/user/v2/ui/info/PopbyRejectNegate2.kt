/*
 * Same as PopbyRejectNegate1: returns the offset negated, so 0 stays 0.
 */
package co.torvalix.user.v2.ui.info

object PopbyRejectNegate2 : (Int) -> Int {
    override fun invoke(offset: Int): Int = -offset
}
