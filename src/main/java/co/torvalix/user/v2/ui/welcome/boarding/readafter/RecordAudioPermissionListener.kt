/*
 * Receives the result of the RECORD_AUDIO request made from the mic button. One callback tracks an
 * event and shows a permission toast; the other starts recording through the view model and tracks
 * the same event name.
 */
package co.torvalix.user.v2.ui.welcome.boarding.readafter

import android.Manifest
import android.app.Activity

import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.user.v2.R
import co.torvalix.user.v2.viewmodel.WelcomeViewModel

import java.util.LinkedHashMap

import unnamed.DialogListener
import unnamed.ToastUtils

class RecordAudioPermissionListener(
    private val welcomeViewModel: WelcomeViewModel,
    private val activity: Activity
) : DialogListener {

    override fun onItemsChecked(permissions: MutableList<String>, isAll: Boolean) {
        // Runs DialogListener's default implementation before the extra handling below.
        super.onItemsChecked(permissions, isAll)
        // The toast and event appear only when RECORD_AUDIO is in the list; nothing here starts
        // recording.
        if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
            val map: MutableMap<String, Int> = LinkedHashMap()
            map["action"] = 0
            AppEventUtils.track("ob_mimic_permission")
            ToastUtils.show(activity.getString(R.string.pop_permission_gudie) + "\n" + activity.getString(R.string.pop_permission_mic))
        }
    }

    /**
     * Starts recording without checking permissions or isAll.
     */
    override fun onItemsSelected(permissions: MutableList<String>, isAll: Boolean) {
        // 录音
        welcomeViewModel.startRecording()
        // 埋点
        val map: MutableMap<String, Int> = LinkedHashMap()
        map["action"] = 1
        AppEventUtils.track("ob_mimic_permission")
    }
}
