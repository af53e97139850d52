package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import co.torvalix.lib.common.v2.bean.home.HomePublish
import unnamed.HomePublishBottomSheetDialog

// Recomposes a single publish item with the change flags it was created with.
internal class PublishItemContent(private val dialog: HomePublishBottomSheetDialog, private val publish: HomePublish, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 of the change flags forces the item to recompose; the incoming changedFlags are
        // not used.
        dialog.HomePublishItem(publish, composer, updateChangedFlags(changed or 0b1))
    }
}
