/*
 * Maps an integer offset to its negation, so 40 becomes -40.
 */
package co.torvalix.user.v2.ui.info

object PopbyRejectNegate1 : (Int) -> Int {
    override fun invoke(offset: Int): Int = -offset
}
