/*
 * Draws a full-screen end-of-call card inside a Box: an optional close icon at the top start, then
 * a centred column with one or two user avatars, a tip text and a full-width button. Which avatars
 * appear depends on the role resolved from the call data. The resource-id overload turns both ids
 * into strings and passes everything else unchanged to the String overload, so both render the
 * same. The button calls onOkClick and the close icon calls onFinishClick.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.util.LiveFullUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterColumnByUser
import com.google.accompanist.insets.LocalWindowInsets

@Composable
fun BoxScope.CommonCallEndCard(
    data: CallBean,
    @StringRes tipText: Int,
    @StringRes buttonText: Int = R.string.ui_ok,
    showTopStartClose: Boolean = false,
    bgColor: Color = Color.Transparent,
    onOkClick: () -> Unit,
    onFinishClick: () -> Unit = {}
) {
    // Both ids are resolved with stringResource during composition, so a changed configuration
    // recomposes the card with freshly looked-up text.
    CommonCallEndCard(
        data = data,
        tipText = stringResource(tipText),
        buttonText = stringResource(buttonText),
        showTopStartClose = showTopStartClose,
        bgColor = bgColor,
        onOkClick = onOkClick,
        onFinishClick = onFinishClick
    )
}

/**
 * The default buttonText is resolved at the call site during composition, which is why it can use
 * stringResource.
 */
@Composable
fun BoxScope.CommonCallEndCard(
    data: CallBean,
    tipText: String,
    buttonText: String = stringResource(R.string.ui_ok),
    showTopStartClose: Boolean = false,
    bgColor: Color = Color.Transparent,
    onOkClick: () -> Unit,
    onFinishClick: () -> Unit = {}
) {
    // The status-bar top inset is read in pixels and converted to dp with the current density;
    // only the close icon's offset uses it.
    val top = with(LocalDensity.current) { LocalWindowInsets.current.statusBars.top.toDp() }
    // When this is false, the card offers no way to trigger onFinishClick.
    if (showTopStartClose) {
        Image(
            painterResource(R.mipmap.common_put_away_l_white),
            contentDescription = null,
            modifier = Modifier
                // Keeps the close button 72dp from the screen top, minus the inset already applied
                .padding(start = 19.dp, top = 72.dp - top)
                .size(32.dp)
                .noneIndicationClickable { onFinishClick() }
        )
    }
    // The background fills the whole box, while the 64dp horizontal padding narrows both the tip
    // text and the button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
            .padding(horizontal = 64.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // Any role not matched below falls into the empty else branch, which draws no avatar and
        // leaves only the text and button centred.
        when (LiveFullUtils.resolveRole(data)) {
            // The caller is shown the captain's avatar.
            CaptainCallRole.Caller -> {
                UserTotalByCenterColumnByUser(
                    data.captain.user,
                    Color.White
                )
            }

            CaptainCallRole.Captain -> {
                // The captain is shown the caller, and nothing is drawn here if the caller or its
                // user is null.
                data.caller?.user?.let {
                    UserTotalByCenterColumnByUser(it, Color.White)
                }
            }

            CaptainCallRole.Visitor -> {
                // A visitor sees both users side by side with the caller first; if the caller is
                // null, only the 10dp spacer precedes the captain.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                    data.caller?.user?.let {
                        UserTotalByCenterColumnByUser(
                            it,
                            Color.White
                        )
                    }

                    Spacer(modifier = Modifier.width(10.dp))

                    UserTotalByCenterColumnByUser(
                        data.captain.user,
                        Color.White
                    )
                }
            }

            else -> {}
        }


        Spacer(modifier = Modifier.height(48.dp))
        // Allowing up to 15 lines lets a long tip wrap instead of being cut short.
        customText(
            text = tipText,
            maxLines = 15,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            color = Color.White
        )

        Spacer(modifier = Modifier.height(70.dp))

        // The clip comes before the background so the rounded shape masks the fill, and the
        // padding comes after it so the fill also covers the 12dp vertical band.
        customText(text = buttonText,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(9.dp))
                .background(AppColors.buttonBackgroundColor())
                .padding(vertical = 12.dp)
                .noneIndicationClickable {
                    onOkClick()
                },
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            color = Color.White
        )

        // This bottom spacer lifts the centred group slightly above the true vertical centre.
        Spacer(modifier = Modifier.height(33.dp))
    }
}
