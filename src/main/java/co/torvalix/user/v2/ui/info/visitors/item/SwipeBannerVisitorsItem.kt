/*
 * Draws one row of a feature list: an icon and a label, both looked up at runtime by names built
 * from the enum entry's position. The entry whose name matches currentChose is drawn with a larger
 * icon and bold text.
 */
package co.torvalix.user.v2.ui.info.visitors.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.util.VIPEnumName
import unnamed.ColorTokens
import co.torvalix.lib.common.v2.assist.TorvalixDataManage

@Composable
fun SwipeBannerVisitorsItem(
    vipEnumName: VIPEnumName,
    currentChose: VIPEnumName,
){
    // Names are 1-based, so ordinal 0 maps to pop_vip_feature1 and pop_vip_dialog_01.
    val index = vipEnumName.ordinal + 1
    val key = "pop_vip_feature$index"
    // The zero is fixed in the name, so ordinal 9 gives index 10 and the name pop_vip_dialog_010.
    val mipmapKey = "pop_vip_dialog_0$index"
    val text = StringUtils.getStringByName(LocalContext.current, key)
    // The mipmap is resolved by name in the app's package. getIdentifier returns 0 when no
    // resource has that exact name.
    val resId = LocalContext.current.resources.getIdentifier(mipmapKey, "mipmap", LocalContext.current.packageName)
    // Selection compares enum names, which for two entries of the same enum type is the same as
    // comparing the entries.
    val isChoose = vipEnumName.name == currentChose.name
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.size(if (isChoose) 25.dp else 20.dp)
        )
        SizeBox(14)
        customText(
            text = text,
            color = ColorTokens.textPrimary(),
            fontSize = 17.sp,
            fontWeight = if (isChoose) FontWeight.SemiBold else FontWeight.Normal,
            lineHeight = 20.sp
        )
    }
}
