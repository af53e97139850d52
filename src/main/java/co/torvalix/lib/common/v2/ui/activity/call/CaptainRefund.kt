/*
 * Renders the refund section of a call detail screen in Compose: a title, one row per dispute
 * entry with a thumbnail, a title, a formatted time and an optional quoted message, then an answer
 * card for the captain. All data comes from the view model's getInfo(), and nothing is drawn when
 * that result or its refund is null. Refusing opens an input dialog and hands the typed message to
 * refuseRefund, while agreeing calls applyRefund directly.
 */
package co.torvalix.lib.common.v2.ui.activity.call

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel

import unnamed.AppColors
import unnamed.TimeFormatter

@Composable
fun CaptainRefund(
    viewModel: CaptainCallDetailViewModel
) {
    // Either early return leaves the composable empty, including the leading spacer, so the caller
    // shows no placeholder for a call without refund data.
    val info = viewModel.getInfo() ?: return
    val refund = info.refund ?: return

    // Read during composition because the click lambdas below run outside it and cannot read
    // LocalContext there; the refuse button casts it to BaseRootActivity, so the hosting context
    // must be one.
    val context = LocalContext.current

    // Emitted before the column as a sibling in the caller's layout, so this gap sits outside the
    // white background.
    Spacer(modifier = Modifier.size(10.dp))

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.white())
            .padding(horizontal = 25.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        customTextFromResource(
            textRes = R.string.call_detail_refund_title,
            color = AppColors.gray(),
            fontSize = 17.sp
        )

        Spacer(modifier = Modifier.size(9.dp))

        // A null or empty dispute list draws no rows, leaving only the title and possibly the
        // answer card.
        refund.disputes?.forEach {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = 9.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // 3: app logo, 2: caller avatar, 1: captain avatar
                when (it.thumb) {
                    // Any thumb value other than 3, 2 or 1 draws nothing, but the 7dp spacer below
                    // is still emitted, so the text starts 7dp from the edge instead of 27dp.
                    3 -> Image(
                        modifier = Modifier
                            .size(20.dp)
                            .clip(CircleShape),
                        painter = painterResource(id = R.mipmap.app_logo),
                        contentDescription = null
                    )

                    // The avatar comes from the call's caller or captain record, not from the
                    // dispute entry itself.
                    2 -> TorvalixUserAvatar(
                        userData = info.caller,
                        modifier = Modifier.size(20.dp)
                    )

                    1 -> TorvalixUserAvatar(
                        userData = info.captain,
                        modifier = Modifier.size(20.dp)
                    )

                    else -> {}
                }


                // Kept for every row whatever the thumb value, so text in rows with a thumbnail
                // lines up.
                Spacer(modifier = Modifier.width(7.dp))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title and time form one paragraph with a 15sp base size; the time span
                    // overrides it to 13sp.
                    customTextWithInlineContent(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = AppColors.gray()
                                )
                            ) {
                                // The two trailing spaces are the only gap between the title and
                                // the time, since both share one line of text.
                                append("${it.title}  ")
                            }

                            // The product with the Long literal is a Long, so 1,700,000,000
                            // seconds becomes 1,700,000,000,000 milliseconds without Int overflow.
                            withStyle(
                                SpanStyle(
                                    color = AppColors.gray(),
                                    fontSize = 13.sp,
                                )
                            ) {
                                // timestamp is in seconds
                                append(TimeFormatter.format(it.timestamp * 1000L, "M/d HH:mm"))
                            }
                        },
                        fontSize = 15.sp
                    )

                    // This gap is emitted even when the message is null, so rows without a message
                    // still get 5dp below the title line.
                    Spacer(modifier = Modifier.size(5.dp))

                    // The message is shown wrapped in literal double quotes; a null message adds
                    // no text.
                    it.message?.let { msg ->
                        customText(
                            text = "\"$msg\"",
                            fontSize = 15.sp,
                            color = AppColors.gray()
                        )
                    }
                }
            }
        }


        // Only the captain sees the answer buttons while a response is pending
        if (AppGlobals.userPre.let { user ->
                info.captain.hash == user.userHash && refund.needAnswer == 1
            }
        ) {
            // Shown only when the captain's hash equals the current user's hash from
            // AppGlobals.userPre and needAnswer is exactly 1; any other needAnswer value hides the
            // whole card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(11.dp))
                    .background(AppColors.card())
                    .padding(horizontal = 21.dp, vertical = 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card's semibold title and smaller secondary description explain the choice
                // to the captain before the two buttons.
                customTextFromResource(
                    textRes = R.string.call_detail_refund_captain_title,
                    color = AppColors.gray(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.size(5.dp))

                customTextFromResource(
                    textRes = R.string.call_detail_refund_captain_desc,
                    color = AppColors.textSecondary(),
                    fontSize = 13.sp
                )

                Spacer(modifier = Modifier.size(15.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons use weight 1F, so they split the width left after the 14dp
                    // spacer equally.
                    customTextFromResource(
                        textRes = R.string.call_detail_refund_captain_btn_denied,
                        color = AppColors.white(),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .weight(1F)
                            .clip(RoundedCornerShape(7.dp))
                            .background(AppColors.gray())
                            .padding(horizontal = 0.dp, vertical = 9.dp)
                            .noneIndicationClickable {
                                // refuseRefund runs only when showInputMsg invokes this callback,
                                // and it receives whatever message that callback passes.
                                BottomDialogUtils.showInputMsg(context as BaseRootActivity) { msg ->
                                    viewModel.refuseRefund(msg)
                                }
                            }
                    )

                    Spacer(modifier = Modifier.size(14.dp))

                    customTextFromResource(
                        textRes = R.string.call_detail_refund_captain_btn_agree,
                        color = AppColors.white(),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .weight(1F)
                            .clip(RoundedCornerShape(7.dp))
                            .background(AppColors.primary())
                            .padding(horizontal = 0.dp, vertical = 9.dp)
                            .noneIndicationClickable {
                                // Agreeing has no dialog or message step and calls applyRefund
                                // with no arguments.
                                viewModel.applyRefund()
                            }
                    )
                }
            }
        }
    }
}
