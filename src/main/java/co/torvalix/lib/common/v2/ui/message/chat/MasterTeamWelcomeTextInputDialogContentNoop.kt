/*
 * A callback with no parameters that does nothing when invoked.
 */
package co.torvalix.lib.common.v2.ui.message.chat

object MasterTeamWelcomeTextInputDialogContentNoop : () -> Unit {
    override fun invoke() {
        // Noop
    }
}
