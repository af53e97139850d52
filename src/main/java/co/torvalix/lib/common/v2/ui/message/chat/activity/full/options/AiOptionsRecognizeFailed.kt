/*
 * Shows a panel built around one RecognizedList: a header with the AI label and a close icon, then
 * data.text in quotes, then a hint line that ends in a retry control. The panel reads only
 * data.text and holds no state of its own. Taps are passed up through onCloseClick and
 * onRetryClick, so the caller must do the dismissing or the retrying. The spacing between sections
 * comes from SizeBox calls of 20, 10 and 4.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.RecognizedList
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.ColorTokens

@Composable
fun AiOptionsRecognizeFailed(
    data: RecognizedList,
    onRetryClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The panel fills the full width with 20.dp padding at top and bottom and 17.dp at each side.
    // Its children stack from the top and line up on the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.panelBackground())
            .padding(top = 20.dp, bottom = 20.dp, start = 17.dp, end = 17.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween inside a full-width row pins the AI label to the start and the close icon
        // to the end. Alignment.Top lines the 15.dp icon up with the top of the label row, which
        // is taller at 20.dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            AiIconAndTextRow(R.string.calling_ai_btn_suggest)

            // The close icon has no contentDescription and is 15.dp square.
            // noneIndicationClickable passes its taps to onCloseClick.
            Image(
                painter = painterResource(R.mipmap.l10_icon_close_02),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .noneIndicationClickable(onClick = { onCloseClick() })
            )
        }

        SizeBox(20)

        // The text is wrapped in literal double quotes, so an empty data.text still shows as two
        // quote marks.
        customText("\"${data.text}\"", color = ColorTokens.primaryText(), fontSize = 15.sp)

        SizeBox(10)

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            customTextFromResource(
                R.string.calling_ai_desc_wrong,
                color = ColorTokens.secondaryText(),
                fontSize = 15.sp
            )

            // Both this inner row and the icon inside it call onRetryClick. As a result, tapping
            // either the refresh icon or the retry label asks the caller to retry.
            Row(
                modifier = Modifier.noneIndicationClickable(onClick = { onRetryClick() }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.common_refresh_s_green),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                        .noneIndicationClickable(onClick = { onRetryClick() })
                )

                SizeBox(4)

                // The retry label uses the accent color so it stands out from the
                // secondary-colored hint text before it.
                customTextFromResource(
                    R.string.ui_retry,
                    color = ColorTokens.accent(),
                    fontSize = 15.sp
                )
            }
        }
    }
}
