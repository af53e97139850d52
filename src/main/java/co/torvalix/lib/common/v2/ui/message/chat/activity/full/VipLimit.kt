/*
 * Shows a full-width panel with a close icon and a VIP notice that ends in a highlighted, tappable
 * "more detail" link. The close icon calls the view model's dismissAiGuide. The link's click span
 * passes VipChecker a callback that toggles callerVip. The text sits in a classic TextView hosted
 * through AndroidView, because the click span is a View text span.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

import unnamed.AppColors
import unnamed.ColorClickSpan
import unnamed.VipChecker
import unnamed.spanMatches

@Composable
fun VipLimit(fullViewModel: FullLiveViewModel) {
    // The update lambda uses this composition context, not the TextView's own context, for its
    // strings and colours.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.panelBackground())
            .padding(horizontal = 17.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
            // With SpaceBetween, this blank 20dp spacer pushes the close icon to the right edge of
            // the row.
            Spacer(Modifier.size(20.dp))
            Image(
                painter = painterResource(R.mipmap.l10_icon_close_02),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .noneIndicationClickable {
                        // The parent composable renders this panel only while aiGuideVisible is
                        // true.
                        fullViewModel.dismissAiGuide()
                    }
            )
        }
        // The factory builds the TextView once. The update block runs again on recomposition and
        // rebuilds the whole spanned text each time.
        AndroidView(
            factory = { ctx ->
                TextView(ctx).apply {
                    // Without a LinkMovementMethod, clickable spans in a TextView do not get tap
                    // events, so the link would do nothing.
                    movementMethod = LinkMovementMethod()
                    textSize = 15f
                    setTextColor(ctx.resources.getColor(R.color.color_white))
                }
            },
            update = { textView ->
                val content = context.getString(R.string.ui_more_detail) + " >"
                // the "more detail" part is highlighted and opens the VIP check when tapped
                textView.text = (context.getString(R.string.calling_ai_vip_desc) + " " + content).spanMatches(
                    content
                ) { matchText ->
                    ColorClickSpan(
                        context.resources.getColor(R.color.color_f8c23a),
                        Typeface.defaultFromStyle(
                            Typeface.NORMAL
                        )
                    ) {
                        // VIP_VISITOR_HISTORY is the VIP option passed for this check. The
                        // trailing lambda is the callback handed to the checker.
                        VipChecker.INSTANCE.checkVipOrShowDialog(
                            fullViewModel.activity,
                            VIPEnumName.VIP_VISITOR_HISTORY,
                        ) {
                            fullViewModel.toggleCallerVip()
                        }
                    }
                }
            }
        )
    }
}
