/*
 * Supplies a single list-item composable: a padded row, centred on both axes, that shows a small
 * purple plus icon, a spacer and a resource string in the accent colour. Tapping anywhere in the
 * row calls PageUtils.openStudySetting() through noneIndicationClickable. The clickable modifier
 * comes after the padding, so the 5.dp side margins are not part of the tap area.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors

object ComposableSingletonsLangTopSelectKt {
    // "Add language" entry; opens the study settings page when tapped
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(start = 5.dp, end = 5.dp)
                .noneIndicationClickable { PageUtils.openStudySetting() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description marks the icon as decorative, so accessibility services
            // read only the text beside it.
            Image(
                painterResource(R.mipmap.plus_s_purple),
                null,
                Modifier.size(13.dp)
            )
            SizeBox(8)
            customText(
                stringResource(R.string.ui_add_lang),
                color = AppColors.accentText,
                fontSize = 15.sp
            )
        }
    }
}
