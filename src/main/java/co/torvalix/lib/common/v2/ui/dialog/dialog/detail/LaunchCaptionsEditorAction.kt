package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

class LaunchCaptionsEditorAction(private val activity: DialogDetailNewActivity) : () -> Unit {

    /**
     * Holds no state; each call forwards to the activity's launchCaptionsEditor (locks the dialog, opens the caption editor).
     */
    override fun invoke() {
        activity.launchCaptionsEditor()
    }
}
