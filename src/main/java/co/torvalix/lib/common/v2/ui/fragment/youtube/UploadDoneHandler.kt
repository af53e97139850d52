/*
 * When an upload completes, posts a submit-success event and then finishes the host activity,
 * ignoring the upload data.
 */
package co.torvalix.lib.common.v2.ui.fragment.youtube

import co.torvalix.lib.common.v2.bean.dialog.DialogUploadData

import unnamed.EventBusPoster

/**
 * YoutubeClipVideoFragment 中上传完成回调的处理器
 *
 * 上传完成后通知提交成功并结束 Activity
 */
class UploadDoneHandler(
    private val fragment: YoutubeClipVideoFragment
) : (DialogUploadData) -> Unit {

    override fun invoke(data: DialogUploadData) {
        EventBusPoster.INSTANCE.postYoutubeSubmitSuccess()
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().finish()
    }
}
