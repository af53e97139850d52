/*
 * Failure callback for the recording upload: it clears the submitting flag, forwards msg and code
 * to onFailed, then tracks ob_mimic_upload with status 0.
 */
package co.torvalix.user.v2.viewmodel

import co.torvalix.lib.common.v2.assist.AppEventUtils

class SendToHerFailure(
  private val model: WelcomeViewModel,
  private val onFailed: (String, Int) -> Unit
) : Function2<String, Int, Unit> {
  override fun invoke(msg: String, code: Int) {
    model.submitting.value = false
    onFailed.invoke(msg, code)
    AppEventUtils.track("ob_mimic_upload", mutableMapOf("status" to "0"))
  }
}
