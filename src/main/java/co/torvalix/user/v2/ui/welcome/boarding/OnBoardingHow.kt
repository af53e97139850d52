/*
 * Builds the onboarding "how" screen in Compose, with a back icon, a title, three icon-and-text
 * feature rows and a full-width enter button. The caller supplies the two tap callbacks and the
 * status bar height, so this screen keeps no state of its own. Leftover vertical space is shared
 * by two weighted spacers, which places the feature list above the middle of the screen.
 */
package co.torvalix.user.v2.ui.welcome.boarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.bean.OnBoardingHowBean
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R

import unnamed.AppColors

/**
 * Both callbacks default to no-ops and the inset defaults to 0.dp, so the screen can be shown with
 * no arguments, but taps then do nothing and content starts at the very top.
 */
@Composable
fun OnBoardingHow(
    onClickBackAction: () -> Unit = {},
    onClickEnter: () -> Unit = {},
    statusBarHeightDp: Dp = 0.dp,
) {

    // The background comes before the top padding, so the colour also fills the area behind the
    // status bar, while the content starts below it and above the navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background()) // 背景色
            .padding(top = statusBarHeightDp)
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // 顶部标题
                Image(
                    modifier = Modifier
                        .size(50.dp)
                        .padding(15.dp)
                        .noneIndicationClickable {
                            // Back navigation is left to the caller; this screen only reports the
                            // tap.
                            onClickBackAction.invoke()
                        },
                    painter = painterResource(R.drawable.l10_icon_back_left_01),
                    contentDescription = ""
                )

                // Passes null for the second content argument, so only the title resource is given
                // here.
                OnBoardingTopTitleAndDesc(
                    title = R.string.onboarding_v3_how_title,
                    null,
                    modifier = Modifier
                        .padding(top = 11.dp)
                )
            }
            // Together with the weight(157f) spacer below, this shares free height in an 82:157
            // ratio. For example, 239dp of leftover space gives 82dp here and 157dp below the
            // list.
            Spacer(Modifier.weight(82f))

            // 功能列表
            listOf(
                OnBoardingHowBean(
                    R.mipmap.onboarding_ear,
                    R.string.onboarding_v3_how_1,
                    R.string.onboarding_v3_how_1_1,
                ),
                OnBoardingHowBean(
                    R.mipmap.onboarding_eye,
                    R.string.onboarding_v3_how_2,
                    R.string.onboarding_v3_how_2_1,
                ),
                OnBoardingHowBean(
                    R.mipmap.onboarding_mouth,
                    R.string.onboarding_v3_how_3,
                    R.string.onboarding_v3_how_3_1,
                ),
            ).forEach { bean ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 38.dp, vertical = 22.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icons are decorative, with a null contentDescription, because the title
                    // and description text beside them carry the meaning.
                    Image(
                        modifier = Modifier
                            .size(50.dp)
                        , painter = painterResource(bean.icon)
                        , contentDescription = null
                    )
                    // Sets the gap between each icon and its text column.
                    SizeBox(26)
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each row shows its title string in primary colour and bold, then its
                        // description string in secondary colour at the same 17sp size.
                        customTextFromResource(
                            bean.title
                            , Modifier
                            , AppColors.textPrimary()
                            , 5555
                            , fontSize = 17.sp
                            , fontWeight = FontWeight.Bold
                        )
                        SizeBox(2)
                        customTextFromResource(
                            bean.desc
                            , Modifier
                            , AppColors.textSecondary()
                            , 5555
                            , fontSize = 17.sp
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth()
            ) {

            }

            // Takes the larger share of free height, so the button sits lower while the list stays
            // nearer the top.
            Spacer(Modifier.weight(157f))

            // 底部按钮
            Spacer(Modifier.height(36.dp))

            // The first padding comes before the background, so the primary-coloured shape with
            // rounded corners is inset 30dp from each side. The second padding comes after it, so
            // the label gets space inside the filled shape.
            customText(
                text = stringResource(R.string.onboarding_v3_how_btn),
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .fillMaxWidth()
                    .background(AppColors.primary(), RoundedCornerShape(20))
                    .padding(horizontal = 30.dp, vertical = 20.dp)
                    .noneIndicationClickable(true) {
                        // Entering the app is left to the caller; this button only reports the
                        // tap.
                        onClickEnter.invoke()
                    },
                color = AppColors.textOnPrimary(),
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )
            // Keeps a fixed gap below the button, on top of the navigation bar padding set on the
            // outer Box.
            Spacer(Modifier.height(66.dp))
        }
    }
}
