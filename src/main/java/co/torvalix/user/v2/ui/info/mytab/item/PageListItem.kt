/*
 * Draws one playlist entry as a wide rounded card. A Box stacks its children in order: the cover
 * image when there is one, then a full-size overlay in the card colour, then the title, then a row
 * of chips in the bottom-end corner. Tapping the card opens the full-playlist dialog for this
 * entry's hash and dialog hash.
 */
package co.torvalix.user.v2.ui.info.mytab.item

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.UserPlayerList
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixCoverImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils

import unnamed.ColorTokens
import unnamed.AppUrls

@Composable
fun PageListItem(
    data: UserPlayerList
) {
    // The cast throws ClassCastException unless this composable is hosted by an AppCompatActivity,
    // so it cannot be previewed or used from any other kind of context.
    val activity = LocalContext.current as AppCompatActivity
    // Modifier order matters here. The first clip and background paint a primary-colour layer, the
    // 16dp padding shrinks everything after it, and the second clip and background paint the inner
    // card, leaving a 16dp frame. Because the click handler comes after the padding, only the
    // inner card area responds to taps. At a width of 390dp the 2.6 aspect ratio gives a height of
    // 150dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.6f)
            .clip(RoundedCornerShape(11.dp))
            .background(
                color = ColorTokens.primaryColor(), shape = RoundedCornerShape(11.dp)
            )
            .padding(16.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(
                color = ColorTokens.cardColor(), shape = RoundedCornerShape(11.dp)
            )
            .noneIndicationClickable {
                // The entry's hash and dialog hash are passed through unchanged; the dialog
                // receives both.
                DialogUtils.showPlayListFull(
                    activity, data.hash, data.dialogHash
                )
            }) {
        // When imgThumb is null no cover is drawn, but the overlay, title and chips still render
        // over the plain card background.
        data.imgThumb?.let {
            TorvalixCoverImage(
                coverUri = AppUrls.getSharedFileUrl(it),
                coverBkgColor = data.bkgColor,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(2.6f)
                    .clip(RoundedCornerShape(11.dp))
            )
        }
        // Overlay drawn over the cover image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(2.6f)
                .background(
                    color = ColorTokens.cardColor(), shape = RoundedCornerShape(11.dp)
                )
        ) {}
        // The title has no explicit alignment, so it sits at the Box's default top-start position.
        // It is limited to three lines, which keeps it clear of the chip row at the bottom.
        customText(
            data.title,
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            ColorTokens.primaryColor(),
            maxLines = 3,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )

        // The chip row is pinned to the bottom-end corner, and its own 16dp padding matches the
        // title's inset.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp), horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The language code in data.lang is turned into a display label, resolved through the
            // activity.
            val stringLangName = DataAss.getStringLangName(
                activity, data.lang
            )
            CBPButton(
                text = stringLangName,
                bgColor = ColorTokens.secondaryColor(),
                radius = 9.dp,
                horizontalPadding = 3.dp
            )
            SizeBox(5)
            // The second chip pairs a small playlist icon with data.count, formatted through
            // StringUtils.
            CBPRow(
                bgColor = ColorTokens.secondaryColor(),
                radius = 9.dp,
                horizontalPadding = 6.dp,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                content = {
                    Image(
                        painter = painterResource(R.mipmap.common_playlist_xs_grey),
                        contentDescription = null,
                        modifier = Modifier.size(10.dp)
                    )

                    SizeBox(8)

                    customText(
                        StringUtils.instance.formatCount(data.count),
                        color = ColorTokens.primaryColor(),
                        fontSize = 11.sp
                    )
                }
            )
        }
    }
}
