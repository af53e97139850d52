package co.torvalix.lib.common.v2.ui.activity

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R.mipmap
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.weight.showFiveStars
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.torvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.userTotalByCenterRowBySimple
import unnamed.AppColors
import unnamed.TorvalixUrls

@Composable
fun CaptainHistoryItemByActivity(history: CaptainCallDataNetResponse) {
    // Read during composition because the click lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 7.5.dp)
            .noneIndicationClickable {
                // The whole item is the tap target, and it opens the detail page chosen by the
                // record's hash.
                PageUtils.instance.openHistoryDetail(context, history.hash)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With full width and ratio 2, the height is half the width: 360dp wide gives 180dp tall.
        // Crop fills that box and trims whatever overflows.
        torvalixNetImage(
            url = TorvalixUrls.getSharedFileUrl(history.imgThumb)
            , modifier = Modifier.fillMaxWidth().aspectRatio(2f)
            , contentScale = ContentScale.Crop

        )
        SizeBox(10)
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 15.dp)
                .padding(bottom = 29.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The item stores time as units, and each unit shows as five minutes, so 3 units
                // displays "15 mins".
                customText(
                    text = "${history.units * 5} ${
                        stringResource(
                            co.torvalix.lib.common.v2.R.string.ui_mins
                        )
                    }",
                    fontSize = 14.sp,
                    fontweight = FontWeight.SemiBold,
                    color = AppColors.textGray()
                )
                SizeBox(10)
                showFiveStars(
                    mipmap.common_heart_s_grey,
                    mipmap.common_heart_s_red,
                    history.likes
                )
            }
            // Takes all leftover width in the row, which keeps the user summary against the right
            // edge.
            Spacer(Modifier.weight(1f))
            userTotalByCenterRowBySimple(
                history.user
                , fontSize = 15.sp
                , fontweight = FontWeight.SemiBold
            )

        }


    }
}
