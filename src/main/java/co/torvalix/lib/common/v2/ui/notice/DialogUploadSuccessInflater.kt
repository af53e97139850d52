/*
 * Wraps the upload-success dialog binding's inflate call in a function object, so it can be passed
 * wherever an inflater function of this shape is expected.
 */
package co.torvalix.lib.common.v2.ui.notice

import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.databinding.L10PopDialogUploadSuccessBinding

/** 上传成功弹窗的布局 inflate 函数 */
internal object DialogUploadSuccessInflater : (LayoutInflater, ViewGroup?, Boolean) -> L10PopDialogUploadSuccessBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): L10PopDialogUploadSuccessBinding {
        return L10PopDialogUploadSuccessBinding.inflate(inflater, parent, attachToParent)
    }

}
