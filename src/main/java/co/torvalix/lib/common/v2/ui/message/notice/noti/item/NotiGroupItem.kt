/*
 * Draws one notice group as a clickable row with no ripple: a circle thumbnail, a text column that
 * takes the leftover width, then an optional relative time and an optional red unread dot. Fixed
 * spacers frame the row, so the outer margins stay the same whichever optional parts are drawn.
 */
package co.torvalix.lib.common.v2.ui.message.notice.noti.item

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItem
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.AppColors
import unnamed.AppUrls

/** One notice group on the notices page: icon, title, newest notice and when, a dot while unread. */
@Composable
fun NotiGroupsItem.buildNotiItem(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 13.dp)
            .noneIndicationClickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // A null thumbnail is passed to AppUrls.getSharedFileUrl as an empty string, so the helper
        // always gets a non-null argument.
        TorvalixCircleImage(
            netUri = AppUrls.getSharedFileUrl(imgThumb ?: ""),
            modifier = Modifier.size(45.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives this column all the width that the spacers, image, time and dot leave
        // over. A long title or preview is therefore cut at one line instead of pushing the time
        // off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only a null title falls back to group. An empty title is kept and shows as blank.
            customText(
                text = title ?: group,
                color = AppColors.primaryTextColor(),
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
            // TextUtils.isEmpty treats null and "" alike, so the content!! below cannot throw. The
            // helper's result is turned into a plain String before it is drawn.
            if (!TextUtils.isEmpty(content)) {
                customText(
                    text = CommentTextShowHelper.convertCommentSpanText(content!!).toString(),
                    color = AppColors.secondaryTextColor(),
                    maxLines = 1
                )
            }
        }
        // The time is hidden when timestamp is 0 or negative. Otherwise the raw value goes to
        // StringUtils.formatRelativeTime with the composition's context.
        if (timestamp > 0) {
            customText(
                text = StringUtils.formatRelativeTime(LocalContext.current, timestamp),
                color = AppColors.secondaryTextColor()
            )
        }
        Spacer(modifier = Modifier.width(6.dp))
        // A null unread count counts as 0, so the 4dp red dot appears only for a positive count.
        // The 6dp and 10dp spacers around it stay either way.
        if ((unread ?: 0) > 0) {
            Surface(modifier = Modifier.size(4.dp), shape = CircleShape, color = Color.Red) {}
        }
        Spacer(modifier = Modifier.width(10.dp))
    }
}
