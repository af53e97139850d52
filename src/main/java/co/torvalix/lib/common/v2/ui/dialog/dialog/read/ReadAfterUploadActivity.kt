/*
 * Lets the user merge the recorded clips passed in under "ENTER_DATA", preview the result and
 * upload it, then pass the server's reply back as the activity result. verifyExtras checks and
 * stores the incoming data. initialized subscribes to the view model's merge progress and upload
 * results, then starts the merge. The result handlers switch between the loading, upload and retry
 * view groups. mSkipData is lateinit, so verifyExtras must succeed before setupViews or
 * initialized reads it. The Compose challenge scene reports share, open-web and close actions
 * through UploadActionListener, and each of these finishes the activity.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.read

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import co.torvalix.lib.common.media.util.MediaEncodeUtil
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateReadAfterData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterNetData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareSkipData
import co.torvalix.lib.common.v2.databinding.M12ActivityReadAfterUploadBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ReadAfterShareActivity
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsUploadViewModel
import co.torvalix.lib.common.web.web.WebActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppLogger
import unnamed.AppUrls
import unnamed.ReadAfterActionListener
import unnamed.ToastUtils
import unnamed.UiUtils

@AndroidEntryPoint
class ReadAfterUploadActivity : Hilt_ReadAfterUploadActivity<M12ActivityReadAfterUploadBinding>() {
    private val tag = "ReadAfterUploadActivity"

    private val viewModel: DialogReadsUploadViewModel by viewModels()

    /**
     * Assigned only in verifyExtras; later changed in place when the merge completes, and the same
     * object is sent to every upload call.
     */
    private lateinit var mSkipData: LocalCreateReadAfterData

    private val clickListener = View.OnClickListener { handleClick(it) }
    private val actionListener = UploadActionListener()

    /**
     * Returns true only if the extra exists, its class is exactly LocalCreateReadAfterData,
     * dialogHash is non-empty and there is at least one file. A subclass instance is rejected by
     * takeIf even though the `as?` cast alone would accept it.
     */
    override fun verifyExtras(): Boolean {
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("ENTER_DATA")) {
                // 只接受类型完全一致的数据
                val data = bundle.getSerializable("ENTER_DATA")
                    ?.takeIf { it.javaClass == LocalCreateReadAfterData::class.java } as? LocalCreateReadAfterData
                if (null != data) {
                    mSkipData = data
                    // mSkipData is stored before validation, so it is set even when this returns
                    // false.
                    return !TextUtils.isEmpty(mSkipData.dialogHash) && mSkipData.fileList.size > 0
                }
            }
        }
        return false
    }

    override fun getViewBinding(): M12ActivityReadAfterUploadBinding =
        M12ActivityReadAfterUploadBinding.inflate(layoutInflater)

    override fun initialized() {
        // Both observers are attached before mergeFile starts, so progress and results arrive at a
        // live screen.
        viewModel.progressLiveData.observe(this) { updateUploadState(it) }
        viewModel.resultLiveData.observe(this) { handleResponse(it) }
        viewModel.mergeFile(mSkipData)
    }

    override fun onPause() {
        super.onPause()
        // allowInAppPushFlag is true only while this screen is not in the foreground.
        allowInAppPushFlag = true
    }

    override fun onResume() {
        super.onResume()
        allowInAppPushFlag = false
    }

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color04, false)
        mBinding.ivReadBack.setOnClickListener(clickListener)
        // view_loading_back has no branch in handleClick, so tapping it does nothing.
        mBinding.viewLoadingBack.setOnClickListener(clickListener)
        mBinding.tvUpload.setOnClickListener(clickListener)
        mBinding.tvUploadTip.setOnClickListener(clickListener)
        mBinding.tvUploadRetry.setOnClickListener(clickListener)

        // The cover stays hidden until merge state 0 shows it, and state 1 hides it again once the
        // video view takes over.
        mBinding.ivVideoCover.setVisibleOrInvisible(false)
        mBinding.ivVideoCover.setImageBitmap(loadCoverBitmap())

        mBinding.composeChallengeView.setContent {
            ReadAfterChallengeDialogScene(actionListener, viewModel)
        }
    }

    private fun handleClick(view: View?) {
        when (view?.id) {
            R.id.iv_read_back -> {
                AppEventUtils.track("mimic_cancel")
                finish()
            }
            R.id.tv_upload_tip -> {
                // The tip link records point 0 and closes. Retry records point 2 and then uploads
                // the same mSkipData again.
                viewModel.trackUploadNetPoint(0)
                finish()
            }
            R.id.tv_upload -> {
                AppLogger.log(tag, "mSkipData:$mSkipData")
                viewModel.uploadReadAfter(mSkipData)
            }
            R.id.tv_upload_retry -> {
                viewModel.trackUploadNetPoint(2)
                viewModel.uploadReadAfter(mSkipData)
            }
        }
    }

    /**
     * Only stores the result; it does not finish. The caller receives it when a later action such
     * as share, web or close calls finish. A null response leaves no result set.
     */
    private fun setResultData(data: ReadAfterNetData?) {
        if (null == data) return

        val bundle = Bundle()
        bundle.putSerializable("ENTER_DATA", data)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
    }

    /**
     * Takes the frame at time 0 of the first clip. The empty-list guard returns null, although
     * verifyExtras already requires at least one file.
     */
    private fun loadCoverBitmap(): Bitmap? {
        if (mSkipData.fileList.size <= 0) return null

        val orgFile = mSkipData.fileList[0]
        return MediaEncodeUtil.getVideoImage(orgFile, 0)
    }

    /**
     * [-1 错误]，[0 loading]，[1 结束]
     */
    private fun updateUploadState(state: Int) {
        // Receives merge progress. State -1 hides loading, shows a toast and leaves through
        // onErrFinish. State 0 shows the processing overlay. State 1 plays the merged file next to
        // the original and reveals the upload group. Any other value changes nothing.
        when (state) {
            // 错误
            -1 -> {
                mBinding.groupLoading.setVisibleOrGone(false)
                ToastUtils.toastShort(R.string.error_file)
                onErrFinish()
            }
            // 开始
            0 -> {
                mBinding.ivVideoCover.setVisibleOrInvisible(true)
                mBinding.groupLoading.setVisibleOrGone(true)
                mBinding.tvLoadingText.text =
                    getString(R.string.repeat_preview_label_processing)
                mBinding.groupUpload.setVisibleOrGone(false)
                mBinding.groupRetry.setVisibleOrGone(false)
            }
            // 结束
            1 -> {
                mBinding.ivVideoCover.setVisibleOrInvisible(false)
                // Marks the merge as done on the data that later upload calls receive.
                mSkipData.needMergeFlag = false
                mBinding.videoView.setMedia(mSkipData.mergeFilePath, mSkipData.orgFilePath)
                mBinding.groupLoading.setVisibleOrGone(false)
                mBinding.groupUpload.setVisibleOrGone(true)
                mBinding.groupRetry.setVisibleOrGone(false)
            }
        }
    }

    private fun handleResponse(data: ResponseChangeData<Any>) {
        // The error toast is shown before the branch is chosen, so it can appear alongside the
        // loading, failure or success handling.
        if (!TextUtils.isEmpty(data.errText)) {
            ToastUtils.toastLong(data.errText)
        }

        when {
            // 开始
            data.isLoading -> {
                mBinding.groupLoading.setVisibleOrGone(true)
                mBinding.tvLoadingText.text =
                    getString(R.string.repeat_preview_label_uploading)
                mBinding.groupUpload.setVisibleOrGone(false)
                mBinding.groupRetry.setVisibleOrGone(false)
            }
            // 失败
            !data.isSuccess -> {
                mBinding.groupLoading.setVisibleOrGone(false)
                mBinding.groupUpload.setVisibleOrGone(false)
                mBinding.groupRetry.setVisibleOrGone(true)
            }
            // 成功
            else -> {
                // The success payload is expected to be a ReadAfterNetData or null.
                setResultData(data.response as ReadAfterNetData?)
            }
        }
    }

    /**
     * [ReadAfterActionListener]
     */
    private inner class UploadActionListener : ReadAfterActionListener {

        /**
         * 分享
         */
        override fun onShare() {
            // If buildShareSkipData returns null, the share screen is not opened, but the activity
            // still finishes.
            val shareSkipData: ReadAfterShareSkipData? =
                viewModel.buildShareSkipData(mSkipData.orgDialogData)

            shareSkipData?.let { skip ->
                Intent(
                    this@ReadAfterUploadActivity,
                    ReadAfterShareActivity::class.java
                ).apply {
                    putExtra("ENTER_DATA", skip)
                    startActivity(this)
                }
            }
            finish()
        }

        /**
         * 打开网页
         */
        override fun onOpenWeb() {
            // Opens the tokenized URL in WebActivity, using the same "ENTER_DATA" key convention,
            // and then closes this screen.
            val data = WebSkipData(AppUrls.tokenizedUrl)

            Intent(this@ReadAfterUploadActivity, WebActivity::class.java).apply {
                putExtra("ENTER_DATA", data)
                startActivity(this)
            }
            finish()
        }

        /**
         * 关闭
         */
        override fun onClose() {
            finish()
        }

    }
}
