/*
 * A callback that takes a String, ignores it and does nothing.
 */
package co.torvalix.lib.common.v2.ui.message.chat

object MemberTeamSettingSceneNoop : (String) -> Unit {
    override fun invoke(it: String) {
        // Noop
    }
}
