/*
 * Returns the fixed openAtFlag and calls showUpdateAtView first when the flag is true.
 */
package co.torvalix.lib.common.v2.ui.message.chat

internal class OpenAtFlagCheck(
    private val openAtFlag: Boolean,
    private val showUpdateAtView: Function0<Unit>
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // When the flag is false, nothing runs and false is returned.
        if (openAtFlag) {
            showUpdateAtView.invoke()
        }
        return openAtFlag
    }
}
