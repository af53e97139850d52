/*
 * Success callback for a dialog-intro refresh: it stores the fetched DialogIntro, calls
 * updateTimes on the current media control, then runs onSuccess.
 */
package co.torvalix.user.v2.viewmodel

import co.torvalix.lib.common.v2.bean.user.DialogIntro

class RefreshDialogIntroSuccess(
  private val model: WelcomeViewModel,
  val onSuccess: () -> Unit
) :
  Function1<DialogIntro, Unit> {
  override fun invoke(it: DialogIntro) {
    model.dialogIntro.value = it
    model.mediaControl.value.updateTimes()
    onSuccess()
  }
}
