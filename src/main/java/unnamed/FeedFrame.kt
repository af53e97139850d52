/*
 * Draws one feed entry: a header row with a round badge for the entry kind, optional pinned and
 * privacy tags, the date with a kind label, and an optional "more" button, above a body where the
 * caller's content sits beside a thin vertical line. The kind integer decides the label, the icon,
 * the badge colour, and whether the pin tag and the more button can appear. These values are all
 * worked out before any layout is emitted. The caller's content runs inside a Row, so it receives
 * RowScope.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.feed.BlackBackWhiteWeight

// kind: 1 = dialog, 2 = follow-along, 3 = translate
@Composable
fun FeedFrame(
    kind: Int,
    dateTimeStr: String,
    isTop: Boolean = false,
    privacyState: Int = 0,
    content: @Composable RowScope.() -> Unit,
    onClickEllipsis: () -> Unit = { }
) {
    // An unrecognised kind gives an empty label, so the header text becomes the date followed by a
    // trailing space.
    val typeStr =
        when (kind) {
            1 -> stringResource(R.string.mypage_timeline_label_dialog)
            2 -> stringResource(R.string.mypage_timeline_label_mimic)
            3 -> stringResource(R.string.mypage_timeline_label_translate)
            else -> {
                ""
            }
        }

    val iconResId =
        when (kind) {
            1 -> {
                R.mipmap.feed_video
            }
            2 -> {
                R.mipmap.feed_follow_along
            }
            3 -> {
                R.mipmap.feed_trans
            }
            else -> {
                -1
            }
        }

    // Only kinds 1 and 2 get their own badge colour; kind 3 and every other value share the
    // default.
    val bgColor: Color =
        when (kind) {
            1 -> ColorTokens.dialogBadgeColor()
            2 -> ColorTokens.followAlongBadgeColor()
            else -> ColorTokens.defaultBadgeColor()
        }

    // Only dialog and follow-along items can be pinned
    val showPinned = if (kind == 1 || kind == 2) isTop else false

    // The more button follows the same kind rule as pinning, so onClickEllipsis can only fire for
    // kinds 1 and 2.
    val showEllipsis = kind == 1 || kind == 2

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(backgroundColor())
                .padding(start = 9.dp, end = 19.dp, top = 0.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 34.26dp box loses 4.43dp on each side before the background is drawn, which
            // leaves a transparent margin and a circle about 25.4dp wide. The inner 6dp padding
            // leaves about 13.4dp for the icon. RoundedCornerShape(50) is 50 percent, which makes
            // a full circle.
            Box(
                modifier =
                Modifier
                    .size(34.26.dp)
                    .padding(4.43.dp)
                    .background(bgColor, shape = RoundedCornerShape(50))
                    .padding(6.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .fillMaxSize()
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            if (showPinned) {
                BlackBackWhiteWeight(R.mipmap.feed_common_top_xxs_white, R.string.mypage_timeline_label_pinned)
                Spacer(modifier = Modifier.width(8.dp))
            }

            // Any positive privacyState adds a lock tag whose text comes from
            // PrivacyPrefs.getPrivacyLabel. Zero, the default, or a negative value adds nothing.
            if (privacyState > 0) {
                BlackBackWhiteWeight(
                    R.mipmap.common_lock_xxs_white,
                    PrivacyPrefs.getPrivacyLabel(privacyState)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

            customText(
                text = "$dateTimeStr $typeStr",
                color = textColor(),
                fontSize = 13.sp
            )

            // The weighted spacer takes all the leftover width, which pushes the more button to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))

            if (showEllipsis) {
                Image(
                    painter = painterResource(id = R.mipmap.feed_more),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(17.dp)
                        .padding(top = 6.dp, bottom = 6.dp)
                        .clickable { onClickEllipsis() }
                )
            }
        }

        // The outer Box stacks the line layer under the content row. Its height comes from the row
        // alone.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize sizes this layer to the Box after the row has been measured. The
            // line therefore spans the row's full height, including its bottom padding, without
            // changing the size of the Box.
            Box(
                modifier = Modifier.matchParentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The line covers 16.63 to 17.63dp from the padded edge, so it is centred on the
                // badge centre at 17.13dp (half of 34.26).
                Spacer(
                    modifier = Modifier
                        .padding(start = 16.63.dp)
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(ColorTokens.dividerColor())
                )
            }

            // The 35dp start inset keeps the content clear of the line. The 50dp bottom padding
            // extends the line and the entry below the content.
            Row(
                modifier = Modifier
                    .padding(start = 35.dp, bottom = 50.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Passing this supplies the Row's scope as the content lambda's receiver.
                content.invoke(this)
            }
        }
    }
}
