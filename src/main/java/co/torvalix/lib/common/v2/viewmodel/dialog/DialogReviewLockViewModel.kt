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
  
  private val dialogState: MutableLiveData<ResponseChangeData> = MutableLiveData()
  val state: LiveData<ResponseChangeData> = dialogState
  
  /**
   * 锁对话回顾
   */
  fun lockReviewDialog(dialogHash: String) {
    // The state is set before the request, then replaced once by the success or failure result.
    dialogState.value = makeResponseChangeData(false, true)
    singleReq(
      call = { mRepository.setReviewLock(dialogHash, true) },
      successCall = {
        val success = makeResponseChangeData(true, false)
        success.response = dialogHash
        dialogState.value = success
      },
      failCall = { msg, code ->
        val fail = makeResponseChangeData(false, false)
        fail.errText = msg
        dialogState.value = fail
      }
    )
  }
  
  /**
   * 解锁对话回顾
   */
  fun unlockReviewDialog(dialogHash: String) {
    dialogState.value = makeResponseChangeData(false, true)
    // Unlike lock, success leaves response unset, so observers can't get the unlocked dialogHash
    // from this state.
    singleReq(
      call = { mRepository.setReviewLock(dialogHash, false) },
      successCall = {
        dialogState.value = makeResponseChangeData(true, false)
      },
      failCall = { msg, code ->
        val fail = makeResponseChangeData(false, false)
        fail.errText = msg
        dialogState.value = fail
      }
    )
  }
  
}
