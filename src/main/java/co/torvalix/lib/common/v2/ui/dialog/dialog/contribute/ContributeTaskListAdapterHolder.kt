/*
 * Builds a list adapter in which every LocalContributeItemData row is drawn by one of six
 * delegates, chosen per item by mapping its kind through ContributeKindMapper.toIndex.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import co.torvalix.lib.common.v2.bean.dialog.LocalContributeItemData
import unnamed.BaseAdapterHolder
import unnamed.ContributeDefaultDelegate
import unnamed.ContributeHistoryDelegate
import unnamed.ContributeKindMapper
import unnamed.ContributeSentenceDelegate
import unnamed.ContributeSubjectDelegate
import unnamed.ContributeTopicDelegate
import unnamed.ContributeTopicNoneDelegate
import unnamed.PickerContract

/**
 * 留言的模型数据都归类在同一个bean当中，根据bean的kind即可确认所需展示的类型
 */
class ContributeTaskListAdapterHolder( contract: PickerContract) : BaseAdapterHolder() {
    init {
        adapter
            .register(LocalContributeItemData::class.java)
            .to(
                ContributeTopicDelegate(contract),
                ContributeTopicNoneDelegate(contract),
                ContributeHistoryDelegate(contract),
                ContributeSubjectDelegate(contract),
                ContributeSentenceDelegate(contract),
                 ContributeDefaultDelegate()
            ).withKotlinClassLinker { _, item ->
                when (ContributeKindMapper.toIndex(item.kind)) {
                    // Indexes 0 to 3 and 110 each pick a dedicated delegate, and any other index
                    // falls back to ContributeDefaultDelegate; for example, index 2 selects
                    // ContributeSubjectDelegate. Any class returned here must also be among the
                    // instances registered in to() above.
                    0 -> ContributeTopicDelegate::class
                    1 -> ContributeHistoryDelegate::class
                    2 -> ContributeSubjectDelegate::class
                    3 -> ContributeSentenceDelegate::class
                    110 -> ContributeTopicNoneDelegate::class
                    else -> ContributeDefaultDelegate::class
                }
            }

    }
}
