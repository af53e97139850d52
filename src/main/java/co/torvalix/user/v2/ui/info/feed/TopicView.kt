/*
 * Draws a tappable rounded chip for a feed topic, and draws nothing at all when the topic is null
 * or its title is null or empty. The chip row shows an optional emoji, the title and a small
 * right-pointing arrow, all vertically centred. Tapping anywhere on the chip calls the supplied
 * callback, so the caller decides what opening the topic means.
 */
package co.torvalix.user.v2.ui.info.feed

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.bean.user.Topic
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import unnamed.ColorTokens

@Composable
fun TopicView(topic: Topic?, onClickTopTags: () -> Unit) {
    // TextUtils.isEmpty treats null and "" alike, so a topic with a missing title is skipped the
    // same way as an empty one.
    if (topic != null) {
        if (!TextUtils.isEmpty(topic.title)) {
            val tagBackground = ColorTokens.tagBackground()
            // Padding comes before clip and clickable, so the outer 17/21dp margin is neither
            // rounded nor tappable. heightIn sets only a 29dp minimum, so a title that wraps can
            // make the chip taller.
            Surface(
                color = tagBackground,
                modifier = Modifier
                    .padding(start = 17.dp, end = 17.dp, top = 21.dp)
                    .clip(shape = RoundedCornerShape(7.dp))
                    .heightIn(29.dp)
                    .clickable(
                        onClick = onClickTopTags
                    )
            ) {
                Row(
                    horizontalArrangement = (Arrangement.Start),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 11.dp, vertical = 2.dp)
                ) {
                    // The emoji and its 4dp gap are added together, so without an emoji the title
                    // starts right at the 11dp inner padding.
                    if (!TextUtils.isEmpty(topic.emoji)) {
                        customText(
                            text = topic.emoji,
                            color = ColorTokens.titleColor()
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    customText(
                        text = topic.title,
                        maxLines = 20,
                        color = ColorTokens.titleColor()
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Image(
                        painter = painterResource(id = R.mipmap.feed_common_arrow_xs_right_white_light),
                        contentDescription = "",
                        modifier = Modifier
                            .width(5.dp)
                            .height(9.dp)
                    )
                }
            }
        }
    }
}
