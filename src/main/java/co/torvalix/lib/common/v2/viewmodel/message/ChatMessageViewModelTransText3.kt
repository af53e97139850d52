/*
 * Calls onFailed on any error, ignoring code and status.
 */
package co.torvalix.lib.common.v2.viewmodel.message

class ChatMessageViewModelTransText3(
  private val onFailed: () -> Unit
) {

  operator fun invoke(code:String,status:Int){
    onFailed()
  }
}
