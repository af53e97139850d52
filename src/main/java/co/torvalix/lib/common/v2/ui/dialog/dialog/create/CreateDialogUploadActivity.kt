/*
 * Publishes a locally created dialog. The launching intent must carry a LocalCreateDialogData,
 * which is passed to DialogUploadViewModel as preview data, and the detail that comes back is
 * copied into DialogViewModel. Screens in the nav_create_preview graph call back through
 * CreateDialogCallback to move between pages, confirm or abort. Confirming starts the upload, and
 * its status stream drives the loading indicator and closes the activity on success. initialized
 * reads mSkipData, which is set only when verifyExtras returns true.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.SelectTags
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateDialogData
import co.torvalix.lib.common.v2.bean.dialog.UploadStatusChange
import co.torvalix.lib.common.v2.databinding.M12ActivityDialogCreateUploadBinding
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogUploadViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CreateDialogCallback
import unnamed.DialogSkipCache
import unnamed.ToastUtils

/**
 * 创建场景发布界面
 */
@AndroidEntryPoint
class CreateDialogUploadActivity :
    Hilt_CreateDialogUploadActivity<M12ActivityDialogCreateUploadBinding>(),
    CreateDialogCallback {

    private val dialogViewModel by viewModels<DialogViewModel>()
    private val uploadViewModel by viewModels<DialogUploadViewModel>()

    private lateinit var mSkipData: LocalCreateDialogData
    /**
     * Set only when a success status arrives, so onDestroy does not cancel a creation that already
     * finished.
     */
    private var uploadSucceeded = false

    override fun verifyExtras(): Boolean {
        // Returns false when there are no extras or the ENTER_DATA key is absent.
        val extras = intent?.extras?.takeIf { it.containsKey("ENTER_DATA") } ?: return false
        // 只接受类型完全一致的数据
        val data = extras.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == LocalCreateDialogData::class.java } as LocalCreateDialogData?
            ?: return false
        mSkipData = data
        return true
    }

    override fun getViewBinding() = M12ActivityDialogCreateUploadBinding.inflate(
        layoutInflater
    )

    override fun setupViews() {}

    override fun initialized() {

        // 监听场景详情
        uploadViewModel.getDetailLive().observe(this) {
            // Hides the loading state on every emission, even a null one, before the null check
            // returns.
            updataLoadingStatus(false)
            // 设置到当前数据
            dialogViewModel.setDialogDetail(it ?: return@observe)
        }

        // 监听上传状态
        uploadViewModel.getUploadStatusLive().observe(this) {
            handleUploadStatus(it ?: return@observe)
        }
        // Loading is shown before setPreviewData, so it stays up until the detail observer fires.
        updataLoadingStatus(true)
        // 设置数据
        uploadViewModel.setPreviewData(mSkipData)

    }



    private fun handleUploadStatus(status: UploadStatusChange) {
        // isUploading is checked before isSuccess. Any other status counts as a failure: it only
        // shows a toast and leaves the activity open.
        when {
            status.isUploading -> {
                // 显示上传中提示
                updataLoadingStatus(true)
            }
            status.isSuccess -> {
                updataLoadingStatus(false)
                uploadSucceeded = true
                // With no resultData or hash, the result is cached under an empty key.
                val uuid = status.resultData?.dialogHash ?: ""
                DialogSkipCache.saveCreateResult(
                    uuid,
                    mSkipData
                )
                val resultData = Bundle()
                // Returns the whole status object, not mSkipData, under the same key that carried
                // the input.
                resultData.putSerializable("ENTER_DATA", status)
                onSuccessFinish(resultData)

            }
            else -> {
                updataLoadingStatus(false)
                ToastUtils.show(R.string.create_upload_fail)
            }
        }
    }

    override fun onNavigateToCover() {
        findNavController(R.id.nav_create_preview).navigate(R.id.action_create_preview_sentence_to_cover)
    }

    override fun onUploadError() {
        onErrFinish()
    }

    override fun onPopPreview() {
        findNavController(R.id.nav_create_preview).popBackStack()
    }

    override fun onUploadConfirmed(
        intro: String,
        selectTags: LiveData<ArrayList<SelectTags>>
    ) {
        // Sets the intro first, then starts the upload with the tag LiveData as given.
        uploadViewModel.setIntro(intro)
        uploadViewModel.uploadCreate(selectTags)

    }

    override fun onDestroy() {
        // 如果没上传成功，取消上传
        if (!uploadSucceeded) {
            uploadViewModel.cancelCreate()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // In-app push is allowed only while this screen is paused; onResume turns it off again.
        allowInAppPushFlag = true
    }

    override fun onResume() {
        super.onResume()
        allowInAppPushFlag = false
    }

}
