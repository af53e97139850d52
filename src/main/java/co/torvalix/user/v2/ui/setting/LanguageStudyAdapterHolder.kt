/*
 * Maps each LocalSettingLanguageData row to one of three adapters by its type field. The tap
 * callback goes only to the item adapter.
 */
package co.torvalix.user.v2.ui.setting

import co.torvalix.lib.common.v2.bean.user.LocalSettingLanguageData
import unnamed.BaseAdapterHolder
import unnamed.IntValueCallback
import unnamed.LanguageHeaderAdapter
import unnamed.LanguageItemAdapter
import unnamed.LanguageTitleAdapter

class LanguageStudyAdapterHolder(callback: IntValueCallback?) : BaseAdapterHolder() {

    init {
        adapter.register(LocalSettingLanguageData::class.java)
            .to(LanguageHeaderAdapter(), LanguageTitleAdapter(), LanguageItemAdapter(callback))
            .withKotlinClassLinker { _, item ->
                when(item.type) {
                    0 -> LanguageHeaderAdapter::class
                    1, 2 -> LanguageTitleAdapter::class
                    else -> LanguageItemAdapter::class
                }
            }
    }
}
