/*
 * Success callback for the upload: for any NetResponse it submits the read-after record with the
 * same hash, language, file name and video flag, then tracks ob_mimic_upload with status 1.
 */
package co.torvalix.user.v2.viewmodel

import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.NetResponse
import kotlin.jvm.internal.Ref

class SendToHerSuccess(
  private val model: WelcomeViewModel,
  private val dialogHash: String,
  private val dialogLang: String,
  private val fileName: Ref.ObjectRef<String>,
  private val videoFlag: Boolean,
  private val onSuccess: () -> Unit,
  private val onFailed: (String, Int) -> Unit,
) : Function1<NetResponse, Unit> {
  override fun invoke(it: NetResponse) {
    // readDuration is in milliseconds, so 4500 ms becomes 4 seconds after integer division;
    // submitting is cleared later by submitReadAfter's callbacks, and the tracking below runs
    // without waiting for that result.
    model.submitReadAfter(
      dialogHash = dialogHash,
      dialogLang = dialogLang,
      fileName = fileName.element,
      fileDuration = (model.readDuration / 1000).toInt(),
      videoFlag = videoFlag,
      onSuccess = onSuccess,
      onFailed = onFailed
    )
    AppEventUtils.track("ob_mimic_upload", mutableMapOf("status" to "1"))
  }
}
