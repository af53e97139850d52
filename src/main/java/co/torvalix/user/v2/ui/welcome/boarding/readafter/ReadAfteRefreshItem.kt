/*
 * Draws a tappable row that offers another read-after prompt during onboarding. The row shows a
 * refresh icon, a switch label and, when a name can be found, the language name in parentheses. A
 * tap anywhere on the row hands the DialogIntro's lang code to onClickRefresh, and the caller does
 * the actual refresh.
 */
package co.torvalix.user.v2.ui.welcome.boarding.readafter

import android.app.Activity
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.user.DialogIntro
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R
import unnamed.AppColors

/**
 * 刷新菜单
 */
@Composable
fun ReadAfteRefreshItem(activity: Activity,
    dialogIntroData: DialogIntro, onClickRefresh: (String) -> Unit) {
    //刷新按钮菜单
    Row(modifier = Modifier.noneIndicationClickable {
        // The callback receives the raw lang code from dialogIntroData, not the display name shown
        // in the row.
        onClickRefresh(dialogIntroData.lang)
    }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null, so the icon is treated as decorative and the text label
        // carries the meaning.
        Image(painter = painterResource(id = R.mipmap.web_refresh_purple), contentDescription = null, modifier = Modifier
            .width(13.dp))
        Spacer(modifier = Modifier.width(3.dp))
        customTextFromResource(R.string.onboarding_mimic_label_switch, color = AppColors.refreshLabelColor(), fontSize = 15.sp)
        Spacer(modifier = Modifier.width(3.dp))
        val languageName = TorvalixDataManage.getLanguageName(activity, dialogIntroData.lang)
        // TextUtils.isEmpty is true for both null and "", so in either case no bracketed suffix
        // appears; a name such as "English" renders as "(English)".
        if (!TextUtils.isEmpty(languageName)) {
            customText("($languageName)", color = AppColors.languageLabelColor(), fontSize = 15.sp)
        }
    }
}
