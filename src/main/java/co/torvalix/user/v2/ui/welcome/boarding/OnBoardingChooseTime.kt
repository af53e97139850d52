/*
 * Renders an onboarding screen where the user drags a slider to pick a notification time and
 * confirms it with a button. The caller holds the slider position in a MutableState<Float>. Each
 * drag writes the new float into it, which recomposes the screen, recomputes a floored whole hour
 * and rebuilds the hour label shown under the thumb and inside the button text. Tapping the back
 * icon calls onClickBackAction, and tapping the button hands the floored hour to onClickEnter. The
 * vertical layout mixes fixed spacers with weighted spacers that share whatever height remains.
 */
package co.torvalix.user.v2.ui.welcome.boarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.floor

import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.component.CenterWeight
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.user.v2.R

import unnamed.ColorTokens

/**
 * Draws the notification-time picker. The caller owns notifyTime, and any value below -12 or
 * from 12 up makes the label step throw during composition, so it must stay within the slider
 * range.
 */
@Composable
fun OnBoardingChooseTime(
    notifyTime: MutableState<Float>,
    onClickBackAction: () -> Unit = {},
    onClickEnter: (hour: Int) -> Unit = {},
    statusBarHeightDp: Dp,
) {
    // Top padding uses the status bar height the caller passes in, and navigationBarsPadding adds
    // the bottom inset, so content sits between both system bars while the background still fills
    // the screen.
    Box(
        Modifier
            .fillMaxSize()
            .background(ColorTokens.backgroundColor())
            .padding(top = statusBarHeightDp)
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopCenter
    ) {
        // floor rounds down, so -11.5 becomes -12 and shows "1", -0.5 becomes -1 and 0.5 becomes
        // 0.
        val notifyHour = floor(notifyTime.value).toInt()

        // Slider value -12..11 mapped to a 12-hour label
        val showAmOrPm = when {
            // Traced cases: -12 gives 13 + -12 = 1 and -2 gives 11, both with time_day_morning.
            // Values 0..10 print notifyHour + 1, so 0 gives 1 and 10 gives 11 with
            // time_day_afternoon. Both -1 and 11 print 12, but each takes the opposite resource.
            notifyHour < -1 -> "${13 + notifyHour} " + stringResource(R.string.time_day_morning)
            notifyHour == -1 -> "12 " + stringResource(R.string.time_day_afternoon)
            notifyHour in 0..10 -> "${notifyHour + 1} " + stringResource(R.string.time_day_afternoon)
            notifyHour == 11 -> "12 " + stringResource(R.string.time_day_morning)
            else -> throw IllegalArgumentException("Invalid notifyTime value: $notifyHour")
        }

        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Sizing to 50dp and then padding by 15dp on every side leaves a 20dp area for the
                // icon, and the click handler comes after the padding in the chain.
                Image(
                    painter = painterResource(id = R.drawable.l10_icon_back_left_01),
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .padding(15.dp)
                        .noneIndicationClickable { onClickBackAction() })

                OnBoardingTopTitleAndDesc(
                    R.string.onboarding_v3_push_title,
                    AnnotatedString.Builder().apply {
                        // The builder holds only this one plain string, so the resulting
                        // AnnotatedString carries no spans or styles.
                        append(stringResource(R.string.onboarding_v3_push_desc))
                    }.toAnnotatedString(),
                    Modifier.padding(top = 11.dp)
                )
            }

            // The weighted spacers 130, 43 and 105 split the Column's leftover height in that
            // ratio after the fixed-size children are measured, so on a taller screen each gap
            // grows in proportion.
            Spacer(modifier = Modifier.weight(130f))

            Column(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween pins the first and last icons to the ends of the full-width row and
                // the middle one to its center. This lines them up with the ends and middle of the
                // full-width slider below.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(R.mipmap.onboarding_noon), null, modifier = Modifier.size(
                            21.dp
                        )
                    )
                    Image(
                        painterResource(R.mipmap.onboarding_sun), null, modifier = Modifier.size(
                            21.dp
                        )
                    )
                    Image(
                        painterResource(R.mipmap.onboarding_noon), null, modifier = Modifier.size(
                            21.dp
                        )
                    )
                }

                // New values go straight back into the caller's state with no steps, so the value
                // is continuous and only the floor above turns it into a whole hour. Because
                // valueRange bounds dragged values to -12..11, dragging alone never reaches the
                // throwing branch.
                Slider(
                    value = notifyTime.value,
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = { newValue -> notifyTime.value = newValue },
                    colors = SliderDefaults.colors(
                        thumbColor = ColorTokens.primaryColor(),
                        activeTrackColor = ColorTokens.trackColor(),
                        inactiveTrackColor = ColorTokens.trackColor()
                    ),
                    valueRange = -12f..11f // 滑动范围
                )

                SizeBox(3)

                // The fraction maps the slider range onto 0..1: -12 gives 0/24 = 0, -0.5 gives
                // 11.5/24 ≈ 0.48 and 11 gives 23/24 ≈ 0.96. It uses the raw float rather than the
                // floored hour, so it changes continuously while dragging.
                CenterWeight((12 + notifyTime.value) / 24f) {
                    customText(
                        showAmOrPm,
                        modifier = Modifier,
                        color = ColorTokens.textColor(),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            Spacer(modifier = Modifier.weight(43f))
            customTextFromResource(
                R.string.onboarding_v3_push_desc2,
                Modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .fillMaxWidth(),
                ColorTokens.textColor(),
                2222,
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(105f))
            // The fixed 36dp under the weighted gap keeps a minimum distance above the button even
            // when little height is left for the weights.
            Spacer(Modifier.height(36.dp))

            // String.format puts the same label into the button text resource, so the button and
            // the label under the slider show one value. The outer 30dp horizontal padding comes
            // before the background, which leaves the side margins uncolored and untappable. The
            // 30dp/20dp padding after the click handler lies inside the colored, tappable area.
            customText(
                stringResource(R.string.onboarding_v3_push_btn).format(showAmOrPm),
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .fillMaxWidth()
                    .background(
                        ColorTokens.primaryColor(),
                        RoundedCornerShape(20)
                    )
                    .noneIndicationClickable(true) {
                        // Passes the same floored slider value, from -12 to 11, rather than a 0
                        // to 23 clock hour.
                        onClickEnter(notifyHour)
                    }
                    .padding(horizontal = 30.dp, vertical = 20.dp),
                color = ColorTokens.buttonTextColor(),
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )

            // The fixed 66dp keeps the button at a set distance above the navigation bar inset.
            Spacer(modifier = Modifier.height(66.dp))
        }
    }
}
