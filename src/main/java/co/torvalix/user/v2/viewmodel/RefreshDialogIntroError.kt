/*
 * Error callback for a dialog-intro refresh: it puts orderData back into the model's dialogIntro,
 * shows a toast, then calls onError, ignoring msg and code.
 */
package co.torvalix.user.v2.viewmodel

import co.torvalix.lib.common.v2.bean.user.DialogIntro
import co.torvalix.user.v2.R
import unnamed.ToastUtils

class RefreshDialogIntroError(
  private val model: WelcomeViewModel,
  val orderData: DialogIntro,
  val onError: () -> Unit
) :
  Function2<String, Int, Unit> {
  override fun invoke(msg: String, code: Int) {
    model.dialogIntro.value = orderData
    ToastUtils.show(R.string.error_wifi_bad_list)
    onError()
  }

}
