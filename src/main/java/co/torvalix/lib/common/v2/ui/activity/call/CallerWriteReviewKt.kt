/*
 * Draws a full-screen column, centered on both axes, from the call info held by
 * CaptainCallDetailViewModel. From top to bottom it shows a fixed image, a row with the captain's
 * thumbnail and name, a title, a description, and a text styled as a button. Tapping that text
 * passes control back to the view model through goReview().
 */
package co.torvalix.lib.common.v2.ui.activity.call

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel

import unnamed.AppColors
import unnamed.AppUrls

// 리뷰 작성 대기 화면
@Composable
fun CallerWriteReview(viewModel: CaptainCallDetailViewModel) {

    // If getInfo() returns null, the composable returns before emitting anything, so this
    // composition shows an empty area.
    val info = viewModel.getInfo() ?: return
    // The 50 dp horizontal padding narrows every centered text below, so long strings wrap within
    // up to five lines.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.backgroundColor())
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painterResource(co.torvalix.lib.common.v2.R.mipmap.locke_l_green_bg),
            null,
            modifier = Modifier.size(100.dp)
        )

        Spacer(Modifier.size(10.dp))

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stored thumbnail path goes through AppUrls.getSharedFileUrl to become a loadable
            // URL.
            TorvalixCircleImage(AppUrls.getSharedFileUrl(info.captain.imgThumb),
                modifier = Modifier.size(24.dp))
            Spacer(Modifier.size(5.dp))
            // The label is a format string. With a resource such as "%s is waiting", msg.format
            // puts the captain's name in place of %s. A resource with two placeholders would make
            // format throw MissingFormatArgumentException.
            val msg = stringResource(co.torvalix.lib.common.v2.R.string.call_detail_review_mask_label)
            customText(
                text = msg.format(info.captain.name),
                fontSize = 15.sp,
                color = AppColors.textColor(),
                maxLines = 5,
                textAlign = TextAlign.Center
            )

        }

        Spacer(Modifier.size(50.dp))


        customText(
            text = stringResource(co.torvalix.lib.common.v2.R.string.call_detail_review_mask_title),
            fontSize = 28.sp,
            color = AppColors.textColor(),
            maxLines = 5,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 30.sp,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.size(5.dp))

        // This msg lives in the Column scope and is separate from the one declared inside the Row
        // lambda.
        val msg = stringResource(co.torvalix.lib.common.v2.R.string.call_detail_review_mask_desc)
        customText(
            text = msg,
            fontSize = 17.sp,
            color = AppColors.textColor(),
            maxLines = 5,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.size(35.dp))

        // The text takes the background color so it stands out on the button fill. Clip comes
        // before background so the fill gets rounded corners, and padding after background
        // enlarges the colored area around the label.
        customText(
            text = stringResource(co.torvalix.lib.common.v2.R.string.calling_btn_ended_learner),
            fontSize = 17.sp,
            color = AppColors.backgroundColor(),
            maxLines = 5,
            textAlign = TextAlign.Center,
            modifier =
            Modifier
                .clip(RoundedCornerShape(9.dp))
                .background(AppColors.buttonColor())
                .padding(horizontal = 42.dp, vertical = 9.dp)
                .noneIndicationClickable {
                    // Any follow-up on tap is left to the view model.
                    viewModel.goReview()
                }
        )
    }

}
