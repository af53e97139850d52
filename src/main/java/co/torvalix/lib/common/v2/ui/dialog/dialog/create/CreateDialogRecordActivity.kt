/*
 * Hosts the record flow: a navigation graph that starts at the permission screen, a
 * DialogRecordViewModel whose recordChanges and draftSaved streams drive the loading indicator,
 * and an upload screen launched once a recording is ready. A record change with status 21 hands
 * waitUploadData to CreateDialogUploadActivity. Its result comes back through uploadLauncher into
 * handleUploadStatus, which either shows a failure toast or posts a feed refresh and finishes with
 * the result data. The permission fragment's close and hideLoading calls are handled here as
 * LoadingView, and every call to finish clears the create state in DialogSkipCache.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.findNavController
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.dialog.DialogRecordChangeData
import co.torvalix.lib.common.v2.bean.dialog.UploadStatusChange
import co.torvalix.lib.common.v2.databinding.M12ActivityDialogCreateBinding
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogRecordViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DialogSkipCache
import unnamed.EventBusPoster
import unnamed.LoadingView
import unnamed.ChunkedLogger
import unnamed.MediaFiles
import unnamed.StatusBarHelper
import unnamed.StatusBarStyler
import unnamed.ToastUtils

/**
 * 录制界面Activity
 */
@AndroidEntryPoint
@Route(path = "/v2_dialog/create/a")
class CreateDialogRecordActivity : Hilt_CreateDialogRecordActivity<M12ActivityDialogCreateBinding>(), LoadingView {

    private val TAG = "CreateDialogRecordActivity"

    private val viewModel by viewModels<DialogRecordViewModel>()

    private fun handleRecordChange(data: DialogRecordChangeData) {
        // isIntroDialog is 1 in video mode and 0 otherwise. It is set on every change and copied
        // onto waitUploadData.
        data.isIntroDialog = if (viewModel.isVideoModeOn()) 1 else 0
        // Only statuses 1, 13, 20 and 21 lead to an action: 1 and 20 turn loading on, and 13 turns
        // it off. Any other status only gets isIntroDialog set.
        when (data.status) {
            1 -> updataLoadingStatus(true)
            13 -> updataLoadingStatus(false)
            20 -> updataLoadingStatus(true)
            21 -> {
                updataLoadingStatus(false)
                //跳转到上传界面
                viewModel.trackRecordPoint(1)
                ChunkedLogger.error(TAG, "data.waitUploadData ${data.waitUploadData}")
                // Status 21 relies on waitUploadData being present, and the value is logged before
                // the non-null assertion.
                val waitUploadData = data.waitUploadData!!
                waitUploadData.isIntroDialog = if (viewModel.isVideoModeOn()) 1 else 0
                val intent = Intent(this, CreateDialogUploadActivity::class.java).apply {
                    putExtra("ENTER_DATA", waitUploadData)
                }
                // The upload activity's result comes back through uploadLauncher.
                uploadLauncher.launch(intent)
            }
        }
    }

    private val uploadLauncher = registerStartForActivityResult {
        if (it.resultCode == Activity.RESULT_OK) {
            // A cancelled result, missing extras or a subclass instance all leave result null, and
            // handleUploadStatus then does nothing.
            val extras = it.data?.extras?.takeIf { bundle -> bundle.containsKey("ENTER_DATA") }
            val serializable = extras?.getSerializable("ENTER_DATA")
            // Only an exact UploadStatusChange instance is accepted
            val result = serializable?.takeIf { value ->
                value.javaClass == UploadStatusChange::class.java
            } as UploadStatusChange?
            dispatchUploadStatus(result)
        }
    }

    private fun handleLoadingState(loading: Boolean) {
        // The value is inverted: draftSaved true gives updataLoadingStatus(false) and then
        // onErrFinish, while false only gives updataLoadingStatus(true).
        updataLoadingStatus(!loading)
        if (loading) onErrFinish()
    }

    private fun handleUploadStatus(result: UploadStatusChange?) {
        result ?: return
        when {
            // An upload still in progress only turns loading on and keeps the activity open, and
            // isSuccess is not checked in this case.
            result.isUploading -> updataLoadingStatus(true)
            //上传失败
            !result.isSuccess -> {
                ToastUtils.show(R.string.create_upload_fail)
            }
            //上传成功,退出当前界面
            else -> {
                ToastUtils.show(R.string.create_upload_success)
                EventBusPoster.INSTANCE.postFeedRefresh()
                // The bundle is empty when resultData is null, so whatever reads this result has
                // to handle a missing ENTER_DATA.
                onSuccessFinish(Bundle().apply {
                    result.resultData?.let {
                        putSerializable("ENTER_DATA", it)
                    }
                })
            }
        }
    }

    override fun finish() {
        // Runs on every call to finish, so the cached create state is cleared whichever path
        // closes the activity through it.
        DialogSkipCache.clearCreate()
        super.finish()
    }

    override fun initialized() {
        viewModel.trackRecordPoint(0)
        // Both observers use this activity as their lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.recordChanges.observe(this, ::dispatchRecordChange)
        viewModel.draftSaved.observe(this) {
            // Null emissions are skipped.
            it?.let { dispatchLoadingChange(it) }
        }
    }


    override fun onErrFinish() {
        viewModel.trackRecordPoint(2)
        super.onErrFinish()
    }

    override fun onPause() {
        super.onPause()
        // allowInAppPushFlag is true only while the activity is not in the foreground.
        allowInAppPushFlag = true
    }

    override fun onResume() {
        super.onResume()
        allowInAppPushFlag = false
    }

    override fun setupViews() {
        AppEventUtils.track("p_dialog_rec")
        // When the extra is missing, video mode stays off, which later makes isIntroDialog 0.
        viewModel.setVideoMode(intent.extras?.getBoolean("is_set_intro_video") ?: false)

        StatusBarHelper.instance.setDarkMode(this, false)
        StatusBarStyler.INSTANCE.applyStatusBarStyle(true, this, R.color.color_main)
        MediaFiles.init()
        val isCamera = PermissionUtil.hasCameraPermission(this)
        val isAudio = PermissionUtil.hasRecordAudioPermission(this)
        val navController = findNavController(R.id.nav_dialog_create)
        // Navigation only happens from the permission destination, so a graph that has already
        // moved past it is left where it is.
        if (navController.currentDestination?.id != R.id.create_permission) {
            return
        }
        // The tip screen is shown only once, because the flag is cleared after navigating, and the
        // permission check is skipped on that pass.
        if (AppGlobals.appPre.showCreateTipFlag) {
            navController.navigate(R.id.action_dialog_create_permission_to_state)
            AppGlobals.appPre.showCreateTipFlag = false
            return
        }
        // If either permission is missing, the permission fragment stays on screen to ask for it.
        if (isCamera && isAudio) {
            navController.navigate(R.id.action_dialog_create_permission_to_record)
        }
    }

    override fun getViewBinding() = M12ActivityDialogCreateBinding.inflate(layoutInflater)

    private fun dispatchRecordChange(data: DialogRecordChangeData) {
        handleRecordChange(data)
    }

    private fun dispatchLoadingChange(loading: Boolean) {
        handleLoadingState(loading)
    }

    private fun dispatchUploadStatus(change: UploadStatusChange?) {
        handleUploadStatus(change)
    }

    override fun hideLoading() {
        val view = findNavController(R.id.nav_dialog_create)
        // Uses the same guard as setupViews, so the fragment's call only navigates away from the
        // permission screen and a repeated call is ignored.
        if (view.currentDestination?.id != R.id.create_permission) {
            return
        }
        view.navigate(R.id.action_dialog_create_permission_to_record)
    }

    private fun showSaveDialog() {
        DialogUtils.showExitConfirm(this) {
            // Confirming the exit records tracking point 2 through onErrFinish before the activity
            // finishes.
            onErrFinish()
        }
    }

    /**
     * The back press never closes the activity directly and always goes through the exit
     * confirmation.
     */
    override fun onBackPressed() = showError()

    override fun showError() {
        showSaveDialog()
    }
}
