/*
 * Function object that runs the supplied click callback when invoked.
 */
package co.torvalix.lib.common.v2.ui.message.compose

internal class BuildNotTeamMemberClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
