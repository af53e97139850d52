/*
 * Wraps TranslationApi so callers pass dialog, language and line as plain arguments. Reads go
 * straight through. Each write builds its request body and runs it through the private fill
 * extension, which stamps the signed-in user's hash, the dialog, the line and the language, before
 * sending it.
 */
package unnamed

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.dialog.NewTranslationResponse
import co.torvalix.lib.common.v2.bean.dialog.TransListNetData
import co.torvalix.lib.common.v2.bean.dialog.TranslationNewRequest
import co.torvalix.lib.common.v2.bean.dialog.TranslationRequest
import co.torvalix.lib.common.v2.bean.dialog.TranslationVoteRequest

/**
 * Translations of a dialog's lines ([line] is the sentence index, [lang] the translation's language),
 * sent in my name.
 */
class TranslationRepository(private val api: TranslationApi) {

    /**
     * The arguments arrive as lang then line, but TranslationApi.getTransList takes line then
     * lang, so they are swapped here.
     */
    suspend fun getTransList(dialogHash: String, lang: String, line: Int): TransListNetData =
        api.getTransList(dialogHash, line, lang)

    suspend fun submitNewTrans(dialogHash: String, lang: String, line: Int, text: String): NewTranslationResponse =
        api.submitNewTrans(TranslationNewRequest(text).also { it.fill(dialogHash, lang, line) })

    /** [vote] 1 up, -1 down, on translation [transHash] of the line. */
    suspend fun voteTrans(dialogHash: String, lang: String, transHash: String, line: Int, vote: Int): NetResponse =
        api.voteTrans(TranslationVoteRequest(transHash, vote).also { it.fill(dialogHash, lang, line) })

    /**
     * Runs on every write. The user hash is read from AppGlobals.userPre at the moment of the call
     * and is not cached in the repository.
     */
    private fun TranslationRequest.fill(dialogHash: String, lang: String, line: Int) {
        user = AppGlobals.userPre.userHash
        dialog = dialogHash
        this.line = line
        transLang = lang
    }
}
