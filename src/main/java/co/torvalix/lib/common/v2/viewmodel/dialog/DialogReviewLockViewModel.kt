/*
 * Locks or unlocks a dialog review through the repository and reports progress and the outcome
 * through a single LiveData. Each call first publishes an interim state. launchNetRequest then
 * replaces it with a success or a failure state carrying the error text. Lock and unlock share
 * this stream. A lock success carries the dialog hash, but an unlock success does not.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.DialogReviewRepository

/**
 * 对话回顾页面 viewModel
 */
class DialogReviewLockViewModel(
  private val mRepository: DialogReviewRepository
) : BaseNetViewModel() {
  
  /**
   * Both lock and unlock write here, so the newest call's state replaces any earlier one.
   */
  private val dialogState: MutableLiveData<ResponseChangeData<String>> = MutableLiveData()
  val state: LiveData<ResponseChangeData<String>> = dialogState
  
  /**
   * 锁对话回顾
   */
  fun lockReviewDialog(dialogHash: String) {
    // This is published before the request starts, so observers see the pending state first.
    dialogState.value = makeResponseChangeData<String>(false, true)
    launchNetRequest(
      requestBlock = { mRepository.setReviewLock(dialogHash, true) },
      successBlock = {
        val success = makeResponseChangeData<String>(true, false)
        success.response = dialogHash
        dialogState.value = success
      },
      errBlock = { msg, code ->
        val fail = makeResponseChangeData<String>(false, false)
        fail.errText = msg
        dialogState.value = fail
      }
    )
  }
  
  /**
   * 解锁对话回顾
   */
  fun unlockReviewDialog(dialogHash: String) {
    // This uses the same interim state as locking.
    dialogState.value = makeResponseChangeData<String>(false, true)
    launchNetRequest(
      requestBlock = { mRepository.setReviewLock(dialogHash, false) },
      successBlock = {
        dialogState.value = makeResponseChangeData<String>(true, false)
      },
      errBlock = { msg, code ->
        val fail = makeResponseChangeData<String>(false, false)
        fail.errText = msg
        dialogState.value = fail
      }
    )
  }
  
}
