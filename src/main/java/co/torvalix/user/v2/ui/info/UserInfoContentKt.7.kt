package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.material.userAvatar
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText

@Composable
fun UserInfoPresentBox(
    selfFlag: Boolean,
    patronData: Patron?,
    userData: UserInfoNetResponse?,
    onClickPatron: () -> Unit,
    onClickPatronDetail: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.sectionBackground())
            .padding(start = 20.dp, top = 35.dp, end = 20.dp, bottom = 35.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //创建主要TEXT文字
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            customText(
                if (selfFlag) stringResource(R.string.mypage_present_title)
                else stringResource(R.string.homepage_present_title),
                maxLines = 3,
                fontSize = 19.sp,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.size(5.dp))
            val count = patronData?.count ?: 0
            val patronUser = patronData?.best
            // The patron row needs both a best patron and a positive count. A null patronData
            // gives count 0 and a null best, so it falls to the empty-state text.
            if (patronUser != null && count > 0) {
                Row(
                    modifier = Modifier.noneIndicationClickable {
                        onClickPatronDetail.invoke()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar is drawn from userData, not from patronUser.
                    userAvatar(
                        avatar = userData,
                        modifier = Modifier.size(35.dp),
                    )
                    // The count picks the string: 1 uses the single-patron text with only the
                    // name, 2 to 4 use m1, and 5 or more use m2. Both m1 and m2 take the name and
                    // the count. The branch above already rules out zero and negatives.
                    val string = when {
                        count == 1 -> {
                            // String.format uses the default locale. The arguments must match the
                            // placeholders in each resource, in this order.
                            String.format(
                                stringResource(id = R.string.mypage_present_disc_s),
                                patronUser.name
                            )
                        }
                        count < 5 -> {
                            String.format(
                                stringResource(id = R.string.mypage_present_disc_m1),
                                patronUser.name,
                                count
                            )
                        }
                        else -> {
                            String.format(
                                stringResource(id = R.string.mypage_present_disc_m2),
                                patronUser.name,
                                count
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(5.dp))
                    customText(
                        text = string,
                        maxLines = 3,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.bodySmall
                    )
                    // The start padding comes before size, so it adds 2dp of space. The bottom
                    // padding comes after size, so it draws the arrow in 8x12dp inside its 8x13dp
                    // slot.
                    Image(
                        painter = painterResource(id = R.drawable.l10_icon_arrow_right_04),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(8.dp, 13.dp)
                            .padding(bottom = 1.dp),
                    )
                }
            } else {
                // The empty-state wording also depends on selfFlag.
                val string = if (selfFlag) stringResource(R.string.mypage_present_disc_none) else {
                    stringResource(R.string.homepage_present_disc_none)
                }
                customText(
                    text = string,
                    maxLines = 3,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.bodySmall
                )
            }
        }
        //创建赠送框按钮
        if (!selfFlag) {
            // Modifier order matters. The first padding leaves a 10dp gap outside the border. The
            // size is at least 40dp and at most 100dp wide, with a fixed 70dp height. The last
            // padding insets the icon and label 10dp inside the border.
            val boxModifier = Modifier
                .padding(start = 10.dp)
                .widthIn(min = 40.dp, max = 100.dp)
                .height(70.dp)
                .border(
                    width = 1.dp,
                    color = ColorTokens.accent(),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(start = 10.dp, end = 10.dp)
            Column(
                modifier = boxModifier.noneIndicationClickable { onClickPatron.invoke() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.m11_icon_gift_00),
                    contentDescription = ""
                )
                customText(
                    text = stringResource(R.string.mypage_present_btn),
                    color = ColorTokens.accent(),
                    style = AppTheme.typography.bodySmall
                )
            }
        }
    }
}
