/*
 * Draws an entry cell for a lazy list: a 25-unit gap, then a full-width row centred both ways with
 * a 16 dp icon and a 15 sp caption, then a 60-unit gap. Tapping anywhere on the row runs the
 * handler that ContributeMainSceneBottomEntryClick builds from the given actions.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import androidx.compose.material.Text
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors
import unnamed.ContributeActions

/**
 * 入口cell UI内容
 */
@Composable
fun LazyItemScope.ContributeMainSceneItemContent(action: ContributeActions) {
    SizeBox(25)
    // fillMaxWidth makes the whole width of the row the tap target, not only the icon and caption.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .noneIndicationClickable(onClick = ContributeMainSceneBottomEntryClick(action))
    ) {
        Image(
            painter = painterResource(id = R.mipmap.setting_xs_light_grey),
            contentDescription = null,
            modifier = Modifier.size( 16.dp)
        )
        // A 10-unit gap separates the icon from the caption.
        SizeBox(10)
        Text(
            text = stringResource(id = R.string.contribute_btn_native_lang),
            color = AppColors.subTitleColor(),
            fontSize = 15.sp,
        )
    }
    // The trailing gap is larger than the leading 25-unit one, so the cell leaves more space below
    // the row than above it.
    SizeBox(60)
}
