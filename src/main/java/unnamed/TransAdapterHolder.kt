package unnamed

import co.torvalix.lib.common.v2.bean.common.ListLoadAnimItemData
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalTransCommentData
import co.torvalix.lib.common.v2.bean.dialog.TransNetData

/**
 * A translation's comment list (TranslationCommentFragment): the translation as the head row
 * (TransTitleBinder), then its comments (the dialog comment rows), then a loading row while more
 * pages remain. Comment taps reach [action] when it is also a ParentHashed.
 */
class TransAdapterHolder(action: TransTitleAction) : BaseAdapterHolder() {
    init {
        adapter.register(TransNetData::class.java, TransTitleBinder(action))
        adapter.register(CommentNetData::class.java, DialogCommentAdapter(action as? ParentHashed, null))
        adapter.register(ListLoadAnimItemData::class.java, LoadAnimDelegate())
    }

    fun bindData(data: LocalTransCommentData?, hasMore: Boolean) {
        val items = ArrayList<Any>()
        if (data != null) {
            items.add(data.transData)
            items.addAll(data.commentData)
            if (hasMore) items.add(ListLoadAnimItemData())
        }
        setItems(items)
    }
}
