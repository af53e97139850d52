/*
 * Draws a full-screen crew-status page with a back icon, a lock image, a status message and two
 * caller-supplied composable slots, all drawn over the mask background. The message depends on
 * isCrew: a value of 1 shows the waiting title, and any other value, null included, shows the crew
 * text built from name and country. isCrew is read during composition, so changing its value
 * elsewhere recomposes the page and swaps the message.
 */
package co.torvalix.lib.common.components.viedeo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.components.TorvalixMask
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.AppColors
import unnamed.CrewNameFormatter

/**
 * The context parameter is a composable slot drawn last, below userCenter. It is separate from the
 * Android Context held in localContext.
 */
@Composable
fun VideoAddCrewByDetail(
    context: @Composable () -> Unit,
    userCenter: @Composable () -> Unit,
    isCrew:MutableState<Int?>,
    country: String?,
    name: String?,
    onBackClick: () -> Unit
) {
    // Read once at composition because CrewNameFormatter.formatName needs a Context.
    val localContext = LocalContext.current

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Box draws children in order, so TorvalixMask sits behind the column.
        TorvalixMask()
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(18.dp))
            // The padding sits outside the clickable, so only the 26dp icon area responds to taps,
            // not the 12dp ring around it.
            Image(
                painter = painterResource(R.mipmap.l10_icon_back_02),
                contentDescription = null,
                modifier = Modifier.padding(12.dp).size(26.dp).clickable {
                    onBackClick.invoke()
                }
            )
            // This padding adds to the outer column's 15dp, so the centered content is inset 30dp
            // from each screen edge.
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This weight and the weight of 3 at the bottom split the leftover height 1:3.
                // With 400dp spare, 100dp goes above the image and 300dp below the slots, so the
                // content sits in the upper part of the page.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.mipmap.locke_m_white_bg),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp)
                )


                Spacer(modifier = Modifier.height(28.dp))

                var crewName = when(isCrew.value){
                    1->{
                        stringResource(R.string.chat_group_apply_waiting_title)
                    }
                    else -> {
                        // The resource text is used as a format pattern, and the formatted crew
                        // name is its single argument.
                        String.format(
                            stringResource(id = R.string.dialog_privacy_crew),
                            CrewNameFormatter.formatName(localContext, name, country)
                        )
                    }
                }
                customText(
                    text = crewName,
                    color = AppColors.textColor(),
                    fontSize = 17.sp
                )
                Spacer(modifier = Modifier.height(52.dp))

                userCenter()
                Spacer(modifier = Modifier.height(28.dp))
                // Spacer(weight 3f) follows this slot, so the slot's own height reduces the space
                // shared out between the two weighted spacers.
                context()

                Spacer(modifier = Modifier.weight(3f))

            }
        }
    }

}
