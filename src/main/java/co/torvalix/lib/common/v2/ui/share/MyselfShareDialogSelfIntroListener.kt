/*
 * Wraps a no-argument callback as a Boolean listener; the flag passed in is ignored.
 */
package co.torvalix.lib.common.v2.ui.share

class MyselfShareDialogSelfIntroListener(private val onSetAsSelfIntroClick: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onSetAsSelfIntroClick()
    }
}
