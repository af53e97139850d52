package unnamed

import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.TranslationHistoryItemDelegate

/**
 * The translation contribution history list (my translations or my votes). A row's toggle redraws
 * the list; a row tap goes to the page.
 */
class TranslationListAdapter(private val callback: TranslationCallback?) : BaseAdapterHolder(),
    TranslationHistoryListener {

    init {
        adapter.register(TranslationContributeData::class.java, TranslationHistoryItemDelegate(this))
    }

    /** Drops the rows, e.g. when the page goes away. */
    fun release() = setItems(emptyList())

    override fun onExtendChanged() {
        notifyDataChanged()
    }

    override fun onTranslationClick(dialogHash: String, toLang: String) {
        callback?.openTranslationDetail(dialogHash, toLang)
    }
}
