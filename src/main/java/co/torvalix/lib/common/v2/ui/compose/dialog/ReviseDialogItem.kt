/*
 * Renders a rounded, margined list inside a bottom sheet: a pinned header, a fixed item, two
 * option rows and a trailing fixed item. Each option row runs the callback the caller passed in
 * and then closes the given dialog, so the caller only supplies actions and never has to dismiss
 * the sheet itself.
 */
package co.torvalix.lib.common.v2.ui.compose.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.ComposeBottomSheetDialog
import unnamed.ColorTokens

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReviseStyleDialogItem(
    composeBottomSheetDialog: ComposeBottomSheetDialog,
    onClickCorrect: () -> Unit,
    onClickReviseTheTranslation: () -> Unit,
) {
    // Both paddings come before clip and background, so they act as outer margins: the 18 dp
    // rounded panel sits 16 dp in from each side and 22 dp above the bottom, and scrolled content
    // is cut to its corners.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 22.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(color = ColorTokens.b1(), shape = RoundedCornerShape(18.dp))
    ) {
        // Sticky, so the handle, title and divider stay pinned at the top while the options below
        // scroll.
        stickyHeader { ComposableSingletonsReviseDialogItemKt.lambda1(this) }

        item(content = ComposableSingletonsReviseDialogItemKt.lambda2)

        item {
            ReviseStyleItem(R.string.dialog_contribute_pop_caption) {
                // The callback runs before dismiss, so the caller's action starts while the sheet
                // is still showing.
                onClickCorrect.invoke()
                composeBottomSheetDialog.dismiss()
            }
        }

        item {
            ReviseStyleItem(R.string.dialog_contribute_pop_trans) {
                // Same order as the row above: action first, then dismiss.
                onClickReviseTheTranslation.invoke()
                composeBottomSheetDialog.dismiss()
            }
        }

        item(content = ComposableSingletonsReviseDialogItemKt.lambda3)
    }
}
