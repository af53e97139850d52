/*
 * Draws a tappable card that invites the user to become a captain for their native language, or
 * draws nothing when hidden. The user's native-language code from AppGlobals.userPre becomes a
 * display name, which is formatted into a title and a guide line. Under them sits a detail row
 * with a dot and an arrow, and a 60 dp captain image sits at the right. A tap anywhere on the card
 * calls onClickItem.
 */
package co.torvalix.user.v2.ui.info.capatin

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import unnamed.AppColors

/**
 * The caller decides visibility through isShow and supplies the Context used to resolve the
 * language name.
 */
@Composable
fun ApplyCaptainByUserInfoComponents(
    context: Context,
    isShow: Boolean,
    modifier: Modifier = Modifier,
    onClickItem: () -> Unit
) {
    // Returning first means nothing is composed and no preference or string is read while the card
    // is hidden.
    if (!isShow) return
    val activity = AppGlobals.userPre
    val langCode: String = activity.nativeLang
    // The language code is only ever shown through this name, which DataAss resolves with the
    // given context.
    val natureLanName = DataAss.getStringLangName(context, langCode)
    // Both resources are used as format strings: the language name fills their placeholder, so
    // they need a string-compatible specifier, or String.format throws.
    val tips1 = String.format(stringResource(R.string.mypage_captain_become_title), natureLanName)
    val tips2 = String.format(stringResource(R.string.mypage_captain_become_guide), natureLanName)
    val tips3 = stringResource(id = R.string.ui_more_detail)
    // Modifier order matters: the page colour fills the full width, the padding then insets 19 dp
    // and 20 dp, and the clip and card colour apply only inside that inset, which gives a rounded
    // card on the page background.
    TextButton(
        onClick = onClickItem,
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.pageBackground)
            .padding(horizontal = 19.dp, vertical = 20.dp)
            .clip(shape = RoundedCornerShape(11.dp))
            .background(color = AppColors.cardBackground),
        content = {
            Spacer(modifier = Modifier.width(21.dp))
            Column(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 22.dp, end = 10.dp)
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The text column is weighted 1f in the button's row, so it takes whatever width
                // remains after the spacers and the 60 dp image.
                customText(
                    text = tips1,
                    color = AppColors.textPrimary,
                    maxLines = 20,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 17.sp,
                )
                Spacer(modifier = Modifier.height(2.dp))
                customText(
                    text = tips2,
                    color = AppColors.textSecondary,
                    maxLines = 20,
                    fontSize = 15.sp,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    customText(
                        text = tips3,
                        color = AppColors.accent,
                        fontSize = 17.sp,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Both small images reuse the detail text as their content description.
                    Image(
                        painter = painterResource(id = R.mipmap.common_dot_xs_red),
                        contentDescription = tips3,
                        modifier = Modifier.size(size = 5.dp)
                    )
                    Spacer(modifier = Modifier.width(7.dp))
                    Image(
                        painter = painterResource(id = R.mipmap.common_arrow_right_xs_purple),
                        contentDescription = tips3,
                        modifier = Modifier.size(width = 7.dp, height = 11.dp)
                    )
                }
            }
            Image(
                painter = painterResource(id = R.mipmap.common_captain_l_purple),
                contentDescription = tips1,
                modifier = Modifier.size(size = 60.dp)
            )
            Spacer(modifier = Modifier.width(width = 20.dp))
        }
    )
}
