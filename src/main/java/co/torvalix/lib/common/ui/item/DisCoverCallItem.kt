/*
 * Renders one row of a discover list of calls, showing the captain's avatar, name and flag, a line
 * about when they are or were available, and on the right either the price or a free label above a
 * waiting count. Tapping anywhere in the row opens the captain's chat team in the item's language,
 * or in defaultLang when that is null. The next standby time is read as seconds and scaled to
 * milliseconds before it is compared with the current clock.
 */
package co.torvalix.lib.common.ui.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.base.DiscoverCallList
import co.torvalix.lib.common.v2.ui.common.TorvalixIntegral
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixUserSpaceAvatar
import co.torvalix.lib.common.v2.ui.message.compose.UserNameAndFalg
import co.torvalix.lib.common.v2.util.StringUtils

import unnamed.AppColors
import unnamed.PluralStrings
import unnamed.TimeFormatter

@Composable
fun DisCoverCallItem(item: DiscoverCallList, defaultLang: String) {
    val mContext = LocalContext.current
    Row(
        modifier = Modifier
            .padding(horizontal = 21.dp, vertical = 15.dp)
            .noneIndicationClickable(onClick = {
                PageUtils.openChatTeam(
                    mContext, item.captain.hash, item.lang ?: defaultLang
                )
            }), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        TorvalixUserSpaceAvatar(
            item.captain, Modifier.size(44.dp), 20.dp
        )
        SizeBox(10)
        // Weight 1f gives this column all the width left after the avatar and the price column,
        // which pushes the price column to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            UserNameAndFalg(item.captain)
            SizeBox(6)
            // standby timestamps are in seconds
            if (item.nextStandbyAt > 0 && (item.nextStandbyAt * 1000) > System.currentTimeMillis()) {
                // A future standby takes priority. For example, 1,700,000,000 becomes
                // 1,700,000,000,000 ms and is shown as an available time only while it is still
                // ahead of now.
                val datetime = TimeFormatter.formatDateTime(mContext, item.nextStandbyAt * 1000)
                customText(
                    String.format(stringResource(R.string.ui_availabel_time), datetime),
                    color = AppColors.secondaryTextColor(),
                    fontSize = 13.sp
                )
            } else if (item.lastStandbyAt > 0) {
                // Reached when no next standby is set or it has already passed. When neither
                // timestamp is positive, no status line appears.
                customText(
                    StringUtils.formatRelativeTime(
                        mContext, item.lastStandbyAt
                    ), color = AppColors.secondaryTextColor(), fontSize = 13.sp
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // Any positive allowFree shows the free label in place of the price.
            if (item.allowFree > 0) {
                customText(
                    stringResource(R.string.ui_free),
                    color = AppColors.freeLabelColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            } else {
                TorvalixIntegral(item.price, 15.sp)
            }
            SizeBox(3)
            // The waiting count picks one of three plural resources, and a separate text is passed
            // for the none case.
            customText(
                PluralStrings.pluralString(
                    item.waitings,
                    R.string.ui_waiting_s,
                    R.string.ui_waiting_m1,
                    R.string.ui_waiting_m2,
                    stringResource(R.string.ui_waiting_none)
                ),
                color = AppColors.secondaryTextColor(),
                fontSize = 13.sp
            )
        }
    }
}
