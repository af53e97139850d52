/*
 * Builds the onboarding welcome screen in Jetpack Compose. It shows a title and description near
 * the top, and a full-width start button with a login link at the bottom, each passing taps to a
 * callback from the caller. A private helper scrolls two copies of a world map sideways forever.
 * It learns the width of one copy during layout and stores it in state, and that state drives both
 * the animation target and the starting offset.
 */
package co.torvalix.user.v2.ui.welcome.boarding

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R

import unnamed.AppColors
import unnamed.AppTheme
import unnamed.ComposeStringUtils

/**
 * Lays the same map image twice side by side, so that sliding the row left by exactly one image
 * width looks seamless before the animation restarts.
 */
@Composable
private fun OnBoardingMapAnimContent(modifier: Modifier = Modifier){
    // Width in pixels of one map copy, written by the second image's layout block. It stays 0
    // until the first measure pass, so the first frame draws with no offset and no movement.
    var maxWidth by remember { mutableStateOf(0) }
    // Once maxWidth becomes, say, 400, the value runs linearly from 0 to 400 over 60 seconds and
    // then restarts from 0, forever.
    val imgOffset = animateIntAsState(
        maxWidth,
        infiniteRepeatable(
            animation = tween(1000 * 60, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
    )

    // Height fills the parent and width is height times 4.0540543, split equally between the two
    // weight(1f) images. With 400 px per copy, the x offset starts at 100 and slides to -300, then
    // jumps back to 100. Because the second copy then sits where the first began, the jump does
    // not show.
    Row(
        modifier = modifier
            .fillMaxHeight()                              // 꽉차게
            .aspectRatio(4.0540543f, matchHeightConstraintsFirst = true)              // 이미지 원본비율로
            .offset { IntOffset(x = (maxWidth / 4) - imgOffset.value, y = 0) },  // 좌우애니
        horizontalArrangement = Arrangement.Start                                    // 좌우정렬
    ) {
        Image(
            painter = painterResource(id = R.drawable.m11_img_world_map),         // 리소스
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()                                                    // 꽉차게
                .weight(1f),
        )
        // Only this copy reports its width. Both copies share one image and one weight, so either
        // width would serve.
        Image(
            painter = painterResource(id = R.drawable.m11_img_world_map),         // 리소스
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()                                                    // 꽉차게
                .weight(1f)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Writing state inside the layout block schedules a recomposition, which
                    // updates both the animation target and the offset.
                    maxWidth = placeable.width
                    layout(placeable.width, placeable.height) {
                        placeable.placeRelative(0, 0)
                    }
                }
        )
    }

}

/**
 * Full-screen welcome content. statusBarHeightDp is applied as top padding in dp, and navigation
 * bar insets are padded separately.
 */
@Composable
fun OnBoardingWelcomeScene(
    onClickEnter: () -> Unit,
    onClickLogin: () -> Unit,
    statusBarHeightDp:Float
) {
    // Children are centered horizontally and default to the top. The button column overrides this
    // with its own bottom alignment.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(AppColors.screenBackground())
        .padding(top = statusBarHeightDp.dp)
        .navigationBarsPadding(),
        contentAlignment = Alignment.TopCenter){

        // Map height as 15% of the screen height; the result is not used in the layout
        val res = LocalContext.current.resources
        val displayMetrics = res.displayMetrics
        // Integer division runs first, so fractions are dropped. A height of 2340 px gives 23 * 15
        // = 345 px, which the next line converts to dp with the current density.
        val mapMaxHeightDp = displayMetrics.heightPixels / 100 * 15
        val mapMaxHeightDpP = LocalDensity.current.run { mapMaxHeightDp.toDp() }
        // The description's styled span uses a strike-through in the descStrikeText colour. The
        // title block sits 60 dp below the status bar padding.
        OnBoardingTopTitleAndDesc(
            title = R.string.onboarding_v3_intro_title,
            desc = ComposeStringUtils.setStrByOne(
                R.string.onboarding_v3_intro_desc,
                R.string.onboarding_v3_intro_desc_study,
                SpanStyle(color = AppColors.descStrikeText(), textDecoration = TextDecoration.LineThrough)
            ),
            modifier = Modifier.padding(top = 60.dp)
        )

        //시작버튼 + 로그인 텍스트
        Column(
            modifier = Modifier
                .padding(start = 30.dp, end = 30.dp, bottom = 66.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // RoundedCornerShape(20) is a 20 percent corner radius. The click handler covers
            // the 20 dp padding as well.
            customTextFromResource(
                textRes = R.string.onboarding_v3_intro_btn,
                color = AppColors.primaryButtonText(),
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppColors.primaryButtonBackground(), RoundedCornerShape(20))
                    .noneIndicationClickable(true, onClick = onClickEnter)
                    .padding(vertical = 20.dp, horizontal = 20.dp),
            )

            // Fixed 17 dp gap between the start button and the login row.
            Spacer(modifier = Modifier.height(17.dp))

            // Login row centered under the button: a plain label followed by an underlined link.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                customText(
                    stringResource(R.string.intro_label_login),
                    color = AppColors.loginLabelText(),
                    fontSize = 15.sp,
                    textStyle = AppTheme.typography().bodySmall
                )

                // Within the row, only this link reacts to taps, and it calls onClickLogin.
                customText(
                    stringResource(R.string.intro_btn_login),
                    color = AppColors.loginLinkText(),
                    fontSize = 15.sp,
                    textDecoration = TextDecoration.Underline,
                    textStyle = AppTheme.typography().bodySmall,
                    modifier = Modifier.noneIndicationClickable { onClickLogin() }
                )
            }
        }
    }
}
