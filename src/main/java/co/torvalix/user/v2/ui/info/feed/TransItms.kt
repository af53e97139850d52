/*
 * Draws one translated sentence as a tappable block: the translated text on top, the source text
 * below it with an optional "top" badge, and then a row of like, unlike and comment counts.
 * Tapping the block reports the caller's hash together with the sentence's target language and
 * line to the UserInfoCallback. The counts are passed straight to IconAndImage with a fixed grey
 * icon for each.
 */
package co.torvalix.user.v2.ui.info.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.bean.user.SentenceTrans
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.UserInfoCallback
import unnamed.ColorTokens

@Composable
fun buildTransItms(
    sentencesFirst: SentenceTrans, action: UserInfoCallback, hash: String, modifier: Modifier = Modifier
) {

    // The caller's modifier is applied first, then the 10dp end padding, then clickable, so that
    // end padding sits outside the tappable area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(end = 10.dp)
            .clickable {
                // The block passes only the hash, langTo and line to onReplyPosted. The texts and
                // counts are for display only.
                action.onReplyPosted(
                    hash, sentencesFirst.langTo, sentencesFirst.line
                )
            }) {
        customText(
            text = sentencesFirst.textTo, color = ColorTokens.toTextColor(), maxLines = 20, fontSize = 17.sp
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            customText(
                text = sentencesFirst.textFrom,
                color = ColorTokens.fromTextColor(),
                maxLines = 20,
                fontSize = 17.sp
            )
            // The badge appears only when isTop is exactly 1. Any other value, such as 0 or 2,
            // leaves just the source text in the row.
            if (sentencesFirst.isTop == 1) Image(
                painter = painterResource(id = R.mipmap.feed_translate_icon_top),
                contentDescription = null,
                modifier = Modifier
                    .width(21.dp)
                    .height(26.dp)
                    .clip(RoundedCornerShape(7.dp))
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The three counters follow in a fixed order: ups, then downs, then comments, each
            // with its own icon resource.
            IconAndImage(
                resId = R.mipmap.feed_common_list_like_grey,
                number = sentencesFirst.ups
            )
            IconAndImage(
                resId = R.mipmap.feed_common_list_unlike_grey,
                number = sentencesFirst.downs
            )
            IconAndImage(
                resId = R.mipmap.feed_common_list_bubble_grey,
                number = sentencesFirst.comments
            )
        }
    }
}
