/*
 * Draws a titled section holding a horizontally scrolling row of user-group tiles, each an avatar
 * with a country flag and name under it. NativeUserTeamListContent lays out the heading and the
 * row, then passes each list item, together with the one shared click callback, to
 * NativeUserTeamBox. Each tile hands its own item back through that callback when tapped. Nothing
 * is stored here, and tiles appear in list order.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.NativeUserTeamInfoData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixUserCountry
import co.torvalix.lib.common.v2.ui.material.TorvalixUserSpaceAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName

import unnamed.appTypography
import unnamed.sectionBackgroundColor

@Composable
fun NativeUserTeamBox(
    data: NativeUserTeamInfoData,
    onClickUserGroup: (NativeUserTeamInfoData) -> Unit,
) {
    // Padding comes before size, so each tile takes 65 + 2 × 12 = 89 dp of the row's width while
    // its content box stays 65 by 90 dp.
    Box(
        Modifier
            .padding(horizontal = 12.dp)
            .size(width = 65.dp, height = 90.dp)
            .noneIndicationClickable {
                // Handing back this tile's own data lets one callback from the list tell every
                // tile apart.
                onClickUserGroup(data)
            }
        ,
        contentAlignment = Alignment.TopCenter
    ) {
        TorvalixUserSpaceAvatar(
            userData = data,
            modifier = Modifier.size(65.dp)
        )


        // The row sits in the same Box as the avatar. A 70 dp top offset puts it 5 dp below the 65
        // dp avatar and leaves 15 dp of the 90 dp box for the flag and name.
        Row(
            Modifier
                .padding(top = 70.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            TorvalixUserCountry(
                userData = data,
                modifier = Modifier.size(width = 15.dp, height = 9.dp),
            )
            TorvalixVipUserName(
                userData = data,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }
}


@Composable
fun NativeUserTeamListContent(list: List<NativeUserTeamInfoData>, onClickUserGroup: (NativeUserTeamInfoData) -> Unit) {
    // Modifier order matters here: the first 10 dp of top padding sits outside the background
    // colour, and the 30 dp vertical padding sits inside it.
    Column(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .background(sectionBackgroundColor())
            .padding(vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        customText(
            stringResource(R.string.feed_label_groupchat),
            modifier = Modifier.padding(start = 15.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textStyle = appTypography().bodyLarge
        )

        Spacer(Modifier.size(10.dp))

        LazyRow(
            Modifier.fillMaxWidth()
        ) {
            // With no key given, rows are identified by position. An empty list still shows the
            // heading above an empty row.
            items(list) {
                NativeUserTeamBox(
                    data = it,
                    onClickUserGroup = onClickUserGroup
                )
            }
        }
    }
}
