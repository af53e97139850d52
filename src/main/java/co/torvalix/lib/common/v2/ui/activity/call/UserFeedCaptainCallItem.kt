/*
 * Draws one row of a call list from a CaptainCallDataNetResponse. The row's background, status
 * label and label colour come from the status and missed codes. The queue time and duration are
 * formatted, then laid out beside the user summary. A tap or long press anywhere on the row is
 * passed to the caller's callbacks. A status code not listed gets an empty label in the secondary
 * text colour.
 */
package co.torvalix.lib.common.v2.ui.activity.call

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterRowByBase

import unnamed.ColorTokens
import unnamed.TimeFormatter

@Composable
fun UserFeedCaptainCallItem(
    data: CaptainCallDataNetResponse,
    onClickItem: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Cancelled (-1) and rejected (-2) calls get the dimmed background
    val bgColor =
        if (data.status == -1 || data.status == -2) {
            ColorTokens.inactiveItemBackground()
        } else {
            ColorTokens.itemBackground()
        }
    // With an integer duration this truncates: 119 gives 1, and anything under 60 gives 0, which
    // hides the minutes label further down.
    val min = data.duration / 60
    // The L suffix makes the product a Long, so 1,700,000,000 becomes 1,700,000,000,000 without
    // wrapping. The result is formatted with a month/day hour:minute pattern.
    val time = data.queuedAt * 1000L
    val callTime = TimeFormatter.format(time, "M/d HH:mm")
    // Each status code picks one label, and -3 and -4 share the stopped text. Any code not listed
    // yields an empty string, so that row shows no label text.
    val hintStr = when (data.status) {
        2 -> stringResource(R.string.ui_waiting)
        3 -> stringResource(R.string.ui_calling)
        4 -> stringResource(R.string.ui_done)
        -2 -> stringResource(R.string.ui_rejected)
        -4 -> stringResource(R.string.ui_stopped)
        -3 -> stringResource(R.string.ui_stopped)
        -1 -> stringResource(R.string.ui_cancel)
        1 -> {
            // missed: 0 still waiting, 1 or 3 missed, anything else put off
            when (data.missed) {
                0 -> stringResource(R.string.ui_waiting)

                1,
                3 -> {
                    stringResource(R.string.ui_missed)
                }

                else -> {
                    stringResource(R.string.ui_putoff)
                }
            }
        }

        else -> ""
    }
    // This is the colour paired with hintStr. Only status 2, status 3, and status 1 with missed 0
    // use the active colour. Status 1 with any other missed value uses the alert colour, and every
    // other status falls back to secondary text.
    val hint2Color = when (data.status) {
        4 -> ColorTokens.secondaryText()
        1 -> {
            when (data.missed) {
                0 -> ColorTokens.activeText()

                1,
                3
                    -> {
                    ColorTokens.alertText()
                }

                else -> {
                    ColorTokens.alertText()
                }
            }
        }

        3 -> ColorTokens.activeText()
        2 -> ColorTokens.activeText()
        else -> ColorTokens.secondaryText()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .padding(horizontal = 17.dp, vertical = 20.dp)
            .pointerInput(onClickItem, onLongClick) {
                detectTapGestures(
                    onLongPress = {
                        onLongClick()
                    },
                    onTap = { onClickItem() }
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets this column take all the width the trailing minutes label leaves, which
        // pushes that label to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            UserTotalByCenterRowByBase(data.user, nameFontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.size(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                customText(text = callTime,
                    color = ColorTokens.secondaryText(),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.size(8.dp))
                // Completed calls show a green check icon instead of the text label.
                if (data.status == 4) {
                    Image(
                        painterResource(R.mipmap.check_m_green),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                } else {
                    customText(text = hintStr,
                        color = hint2Color,
                        fontSize = 13.sp
                    )
                }
            }
        }
        // Calls shorter than a minute show no duration; for example, a duration of 45 gives min 0.
        if (min > 0) {
            Spacer(modifier = Modifier.size(10.dp))
            // The label is the number, a space, then the localized minutes string, for example "3
            // " followed by it.
            val cos = "$min " + stringResource(R.string.ui_mins)
            customText(text = cos,
                color = ColorTokens.hintText(),
                fontSize = 13.sp
            )
        }
    }
}
