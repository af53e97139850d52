/*
 * Suspend request block that uploads the recording at the model's recordPath through uploadMedia,
 * reading fileName from a shared Ref so it uses the value held when invoked.
 */
package co.torvalix.user.v2.viewmodel

import co.torvalix.lib.common.v2.bean.common.NetResponse
import kotlin.jvm.internal.Ref

class SendToHerRequest(
  private val model: WelcomeViewModel,
  private val dialogHash: String,
  private val fileName: Ref.ObjectRef<String>,
  private val videoFlag: Boolean
) :
  suspend () -> NetResponse {
  override suspend fun invoke(): NetResponse {
    return model.mCommentRepository.uploadMedia(
      dialogHash, fileName.element, model.recordPath, videoFlag
    )
  }
}
