package unnamed

import co.torvalix.lib.common.v2.bean.dialog.TransNetData

/**
 * What the translation page's sentence part asks of its host (TranslationDetailFragment ->
 * TranslationDetailActivity): leave the page, the line to open first, and a translation picked for
 * a line (its comments open next).
 */
interface TransDetailHost {
    fun onFinishRequest()

    fun resolveSelectedLine(): Int

    fun onTransSelected(position: Int, data: TransNetData)
}
