/*
 * Builds the speed picker shown inside a bottom sheet. It is a rounded, card-coloured LazyColumn
 * listing three fixed speeds, each drawn by SpeedStyleItem with the current speed marked. Tapping
 * a row first reports the speed through onClickSpeed and then dismisses the given sheet, so the
 * caller's callback runs while the dialog is still open.
 */
package co.torvalix.lib.common.v2.ui.compose.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.ComposeBottomSheetDialog

import unnamed.AppColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SpeedStyleDialogItem(composeBottomSheetDialog: ComposeBottomSheetDialog,chooseSpeed:Float,onClickSpeed:(Float)->Unit) {
    // The speeds are fixed here, and list order is display order. A chooseSpeed that is not in
    // this list leaves no row marked.
    val listType = listOf(0.6f, 0.8f, 1.0f)

    // Clipping to the same 18dp shape as the background keeps scrolling rows inside the rounded
    // corners.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 22.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(
                color = AppColors.cardBackground(),
                shape = RoundedCornerShape(18.dp)
            ),
    ) {
        // The sticky header needs the ExperimentalFoundationApi opt-in, and it keeps this spacer
        // pinned at the top while rows scroll beneath it.
        stickyHeader {
            SizeBox(10)
        }
        // This spacer scrolls away with the content, so before any scrolling the first row sits
        // below two SizeBox(10) gaps.
        item {
            SizeBox(10)
        }
        items(
            items = listType,
            itemContent = {
                SpeedStyleItem(
                    it=it,
                    chooseSpeed = chooseSpeed,
                    onSelectItem = { it ->
                        onClickSpeed(it)
                        composeBottomSheetDialog.dismiss()
                    }
                )
            })
        // Trailing gap so the last row does not touch the card's bottom edge.
        item {
            SizeBox(10)
        }
    }
}
