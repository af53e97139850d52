/*
 * Draws one visitor row, with the user's details on the left and an eye icon on the right whose
 * picture follows the shared hidden state. Tapping the icon only reports the tap through
 * onEleClick, so the caller has to change hidden itself.
 */
package co.torvalix.user.v2.ui.info.visitors

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.bean.common.UserNativeLangData
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserInfoByCenterRowStyle2
import co.torvalix.user.v2.R

import unnamed.AppColors

/**
 * The row reads hidden.value during composition and never writes it, so when the caller changes it
 * the row recomposes and swaps the icon.
 */
@Composable
fun IVisitedItem(imgThumb: String, hash: String, vip: Int, name: String, hidden: MutableState<Int>, country: String?, langsNative: ArrayList<UserNativeLangData>?, onEleClick: () -> Unit,
                 gHearts: Int
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.rowBackground())
            .padding(vertical = 15.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the info block all the width left after the 30dp icon, with a 10dp gap
        // before the icon.
        UserInfoByCenterRowStyle2(imgThumb,hash,vip,name,country,langsNative, AppColors.nameTextColor(),gHearts,
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            fontWeight = FontWeight.SemiBold)


        // value 1 means the visit is hidden
        val eyePic = if (hidden.value == 1) R.mipmap.eye_hide_s_grey else R.mipmap.eye_show_s_grey
        // Any hidden value other than 1, such as 0 or 2, shows the open-eye picture.
        Image(
            modifier = Modifier
                .width(30.dp)
                .noneIndicationClickable {
                    // The tap is passed on as is, with no data about the row or its current hidden
                    // value.
                    onEleClick.invoke()
                },
            painter = painterResource(id = eyePic), contentDescription = null)
    }


}
