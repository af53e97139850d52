/*
 * Shows a rounded card listing translation-language choices for a bottom sheet: a turn-off entry,
 * one entry per language in transLang.langList, and a "more" entry only when hasMoreLang is true.
 * Every entry reports the tap to the optional action and then dismisses the given sheet, so any
 * choice closes the dialog.
 */
package co.torvalix.lib.common.v2.ui.compose.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogTransLangData
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.ComposeBottomSheetDialog

import unnamed.AppColors
import unnamed.TransStyleAction

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransStyleDialogItem(
    composeBottomSheetDialog: ComposeBottomSheetDialog,
    action: TransStyleAction?,
    transLang: LocalDialogTransLangData,
    chooseTrans: String
) {
    val list = transLang.langList

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 22.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(
                AppColors.dialogBackground(),
                shape = RoundedCornerShape(18.dp)
            )
    ) {

        // The sticky header stays pinned while the list scrolls, so an 8dp gap always remains at
        // the card's top edge.
        stickyHeader {
            Spacer(modifier = Modifier.height(8.dp))
        }

        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        item {
            // The turn-off entry goes through the same onLangSelected path as the languages, not a
            // separate callback.
            TransStyleItem(stringResource(R.string.ui_turn_off), chooseTrans = chooseTrans) {
                // action may be null, and then the tap only dismisses the sheet.
                action?.onLangSelected(it)
                composeBottomSheetDialog.dismiss()
            }
        }

        items(list) { lang ->
            TransStyleItem(lang, chooseTrans = chooseTrans) {
                action?.onLangSelected(it)
                composeBottomSheetDialog.dismiss()
            }
        }

        item {
            // The item slot is always added but draws nothing when hasMoreLang is false.
            if (transLang.hasMoreLang) {
                // chooseTrans is empty here instead of the current choice, and the tap calls
                // onClickAppendMoreTransLang rather than onLangSelected.
                TransStyleItem(stringResource(R.string.ui_more), chooseTrans = "") {
                    action?.onClickAppendMoreTransLang()
                    composeBottomSheetDialog.dismiss()
                }
            }
        }

        // Bottom spacing matches the 8dp gaps at the top.
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
