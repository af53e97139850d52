package unnamed

import android.content.Context
import android.view.View
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogTransLangData
import co.torvalix.lib.common.v2.bean.dialog.PlayList
import co.torvalix.lib.common.v2.bean.dialog.TagListItemBean
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

/**
 * The dialog-detail list's one listener: DialogSentenceAdapter hands it to every row delegate
 * (creator, sentences, tags, comments, play list, recommendations), and the translation-language
 * sheet reports to it. DialogSentenceListFragment and its subclass implement it.
 */
interface SentenceClickListener {
    val selectedLang: String?
    val dialogLang: String
    val dialogViewModel: DialogViewModel

    fun onSentenceClick(adapterPosition: Int)
    fun onClickPlayWord(adapterPosition: Int, wordIndex: Int, view: View)
    fun getSentenceText(pos: Int): String
    fun shouldShowPronunciation(): Boolean
    fun shouldShowTranslation(): Boolean
    fun onPlayProgress(current: Long, duration: Long)
    fun onDetailSelected(data: LocalDialogDetail)

    fun onTransLangClick(context: Context, entity: LocalDialogTransLangData)
    fun onLangSelected(lang: String)
    fun onClickAppendMoreTransLang()

    fun openPlayList(playList: PlayList)
    fun onTagClick(baseTags: TagListItemBean)
    fun requestHashAction(hash: String, status: Boolean, onSuccess: () -> Unit)
    fun fetchHash(hash: String, hasMore: Boolean, onSuccess: () -> Unit)
    /** A comment row was tapped; form names the row ("text", "video", "empty", "empty-input"). */
    fun onFormChanged(form: String)
    /** A row opened another dialog in place of this one. */
    fun onFinish()
}

/** The row delegates' name for the same listener. */
typealias TransStyleAction = SentenceClickListener
