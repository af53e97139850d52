/*
 * Wraps one translation request: calling it passes the stored text and language to the
 * repository's translateText.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.TransTextNetResponse
import unnamed.ChatRepository

class ChatMessageViewModelTransText1(
  private val repository: ChatRepository,
  private val targetText: String,
  private val lang: String
) {
  suspend operator fun invoke(): NetDataResponse<TransTextNetResponse> {
    return repository.translateText(
      targetText, lang
    )
  }
}
