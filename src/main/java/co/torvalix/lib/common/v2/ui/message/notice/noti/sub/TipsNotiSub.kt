/*
 * Draws a rounded tips card with the title in semibold, then the content as plain text with
 * moreTitle appended in the highlight color when it is present. Clicking the card calls
 * tipsItemClick, which takes no argument, so the caller decides what the click does.
 */
package co.torvalix.lib.common.v2.ui.message.notice.noti.sub

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItemsTips
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.ColorTokens

@Composable
fun TipsNotiSub(tips: NotiGroupsItemsTips, tipsItemClick: () -> Unit) {
    // TextUtils.isEmpty is true for both null and zero-length text, so either case skips the
    // highlighted suffix.
    val hasMoreTitle = !TextUtils.isEmpty(tips.moreTitle)
    // Modifier order matters here. The page-color background and 19dp padding form an outer
    // margin. Clip and cardBackground then paint the rounded card inside that margin, and the 23dp
    // by 17dp padding insets the content. Because the click modifier comes last, it covers only
    // the area inside that inner padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.pageBackground)
            .padding(19.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(ColorTokens.cardBackground)
            .padding(horizontal = 23.dp, vertical = 17.dp)
            .noneIndicationClickable { tipsItemClick.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        customText(
            tips.title,
            color = ColorTokens.titleTextColor,
            fontSize = 17.sp, fontWeight = FontWeight.SemiBold
        )
        // Content text, followed by the "more" title in a highlight color when present
        val subTitle = buildAnnotatedString {
            // toString keeps only plain text, so any styling returned by convertCommentSpanText is dropped.
            append(CommentTextShowHelper.convertCommentSpanText(tips.content).toString())
            if (hasMoreTitle) {
                // moreTitle follows the content directly with no separator, so any spacing must
                // come from the strings themselves.
                withStyle(style = SpanStyle(color = ColorTokens.highlightTextColor)) {
                    append(tips.moreTitle)
                }
            }
        }
        customTextWithInlineContent(
            subTitle,
            color = ColorTokens.bodyTextColor,
            maxLines = 99,
            fontSize = 15.sp
        )
    }

}
