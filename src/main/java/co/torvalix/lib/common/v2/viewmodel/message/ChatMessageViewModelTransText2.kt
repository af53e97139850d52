/*
 * Sends a translation response to onSuccess when its text is non-empty, and otherwise calls
 * onFailed.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.TransTextNetResponse

class ChatMessageViewModelTransText2(
  private val onSuccess:(String)->Unit,
  private val onFailed: () -> Unit
) {

  operator fun invoke(response:NetDataResponse<TransTextNetResponse>){
    val model = response.data
    if (!model?.text.isNullOrEmpty()) {
      onSuccess(response.data?.text!!)
    } else {
      onFailed()
    }
  }

}
