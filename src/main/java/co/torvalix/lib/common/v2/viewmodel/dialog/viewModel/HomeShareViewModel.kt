/*
 * Keeps the share-creation dialog state in LiveData. A non-empty hash fills it, and an empty hash
 * clears it. pushShareCreateDialog sends the hash through the repository, marks success, re-emits
 * the object and clears it two seconds later. checkLocalTip compares an unsuccessful dialog with
 * its stored tip record and clears the dialog when the language differs or the record's flag is
 * false. The pushing flag blocks overlapping requests until a callback resets it.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.dialog.DialogCreateResultSkipData
import co.torvalix.lib.common.v2.bean.dialog.ShareCreateDialogData
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.delay
import unnamed.NetRepository

class HomeShareViewModel(mRepository: NetRepository) : BaseNetViewModel() {
    val repository = mRepository


    private val shareDialogLive = MutableLiveData<ShareCreateDialogData?>()

    //    分享弹窗数据
    val shareDialog: LiveData<ShareCreateDialogData?> = shareDialogLive

    var pushing = false


    fun checkLocalTip() {
        val value = shareDialogLive.value ?: return
        // A successful dialog needs no tip check.
        if (value.successFlag) return

        val findUploadTipData = DialogDataManage.findUploadTipData(value.dialogHash)
        val lang = (AppGlobals.userPre.nativeLang)
        if (findUploadTipData == null) {
//            如果没有成功,且本地没有数据,就产生
            val tipData = DialogCreateResultSkipData(value.dialogHash, -1, "")
            tipData.localShowTipFlag = false
            DialogDataManage.saveUploadTipData(tipData)
        } else {
            if (lang != findUploadTipData.lang) {
                postShareDialog("")
            } else if (!findUploadTipData.localShowTipFlag) {
                postShareDialog("")
            } else {
                findUploadTipData.localShowTipFlag = false
            }
        }
    }

    @Synchronized
    fun pushShareCreateDialog() {
        // Only one request runs at a time, and both callbacks reset the flag.
        if (pushing) return

        val value = shareDialogLive.value ?: return

//        记录等待回调
        pushing = true
        val block = suspend { repository.fetchAuthorInfo(value.dialogHash) }
        launchNetRequest(block, { successData ->
            value.successFlag = true
            // Observers receive null and then the updated object.
            shareDialogLive.value = null
            shareDialogLive.value = value
            pushing = false
            tickToast()
        }, { _, _ ->
            pushing = false
        })
    }

    fun tickToast() {
        // No timer starts when no dialog is shown.
        if (shareDialogLive.value == null) return
        launchCoroutineRequest({ delay(2000) }, {
            postShareDialog("")
        })
    }


    //   填充元数据
    fun postShareDialog(dialogHash: String) {
        // An empty hash yields null, so postShareDialog("") dismisses the dialog.
        shareDialogLive.value =
            if (TextUtils.isEmpty(dialogHash)) null else ShareCreateDialogData(
                dialogHash,
                false
            )
    }

}
