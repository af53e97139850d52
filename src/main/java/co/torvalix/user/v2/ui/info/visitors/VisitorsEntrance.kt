/*
 * Draws a rounded, clickable entrance for visitors: an icon and the visitors label, plus a small
 * red dot when the view model reports new visitors. The count is read from getNewCount during
 * composition, and a tap goes straight to onItemClick. When no view model is passed, the default
 * one comes from the enclosing owner through viewModel().
 */
package co.torvalix.user.v2.ui.info.visitors

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import co.torvalix.user.v2.R
import unnamed.entranceBackgroundColor
import unnamed.entranceTextColor

/**
 * 访客 入口
 */
@Composable
fun VisitorsEntrance(viewModel: VisitorsViewModel = viewModel(), onItemClick: () -> Unit) {
    // The dot below is shown only when this equals exactly 1: a count of 0 shows nothing, and so
    // does 2, because the check is equality rather than greater than zero.
    val newCount = viewModel.getNewCount()
    // clip comes before background, so the fill takes the 18dp rounded shape. clickable comes
    // after padding, so taps on the 16dp by 7dp padding band fall outside the click area.
    Row(
        Modifier
            .clip(RoundedCornerShape(18.dp))
            .background(entranceBackgroundColor)
            .padding(horizontal = 16.dp, vertical = 7.dp)
            .noneIndicationClickable(onClick = { onItemClick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so the text label carries the meaning.
        Image(
            painter = painterResource(id = R.mipmap.person2_s_white),
            contentDescription = null,
        )
        Spacer(Modifier.width(4.dp))
        customTextFromResource(
            R.string.mypage_label_visitors,
            color = entranceTextColor,
            fontSize = 15.sp
        )
        // 有新访客时显示红点
        if (newCount == 1) {
            Spacer(Modifier.width(3.dp))
            // A Surface with empty content serves as a filled 3dp circle, placed 3dp after the
            // label.
            Surface(
                Modifier.size(3.dp),
                shape = CircleShape,
                color = Color.Red
            ) {}
        }
    }
}
