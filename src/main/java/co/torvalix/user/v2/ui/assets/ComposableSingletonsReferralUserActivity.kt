/*
 * Holds the fixed composable content for the referral screen's list: section headings, a
 * placeholder card for an empty invited list, a footer item, an icon and a row slot that draws
 * nothing. Each lambda is a property of the object, so it is built once and every caller gets the
 * same instance. The headings share the titleLarge style and a 15 dp start inset and differ only
 * in vertical spacing.
 */
package co.torvalix.user.v2.ui.assets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import unnamed.AppColors
import unnamed.AppTheme

internal object ComposableSingletonsReferralUserActivity {

    /**
     * A 60 dp top gap, twice the other heading's, sets this section further from the content above
     * it.
     */
    val wayLabelLambda: @Composable LazyItemScope.() -> Unit = {
        customText(
            text = stringResource(id = R.string.invite_label_way),
            textStyle = AppTheme.typography.titleLarge,
            modifier = Modifier.padding(
                start = 15.dp,
                top = 60.dp
            )
        )
    }

    /**
     * Its 10 dp bottom padding spaces the heading from the item that follows it.
     */
    val invitedLabelLambda: @Composable LazyItemScope.() -> Unit = {
        customText(
            text = stringResource(id = R.string.invite_label_invited),
            textStyle = AppTheme.typography.titleLarge,
            modifier = Modifier.padding(
                start = 15.dp,
                top = 30.dp,
                bottom = 10.dp
            )
        )
    }

    // Card shown when nobody has been invited yet
    val invitedNoneLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    end = 15.dp,
                    top = 5.dp,
                    bottom = 5.dp
                )
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .background(
                    color = AppColors.card(),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(
                    start = 15.dp,
                    end = 15.dp,
                ),
            contentAlignment = Alignment.Center
        ) {
            // In the enclosing Box, the outer padding insets the card 15 dp from the screen edges
            // before the background is drawn, and the inner padding keeps the text 15 dp from the
            // rounded sides. heightIn keeps the card at least 50 dp tall, and Alignment.Center
            // centres a short message. maxLines = 5 limits how far a long message can grow the
            // card.
            customText(
                text = stringResource(id = R.string.invite_label_invited_none_disc),
                color = AppColors.secondaryText(),
                textStyle = AppTheme.typography.bodySmall,
                maxLines = 5
            )
        }
    }

    val listFooterLambda: @Composable LazyItemScope.() -> Unit = {
        ReferralUserRowFooter()
    }

    /**
     * A null contentDescription marks the diamond image as decorative, so accessibility services
     * give it no label.
     */
    val diamondIconLambda: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.l10_icon_diamond_01),
            contentDescription = null
        )
    }

    // Empty row content
    val rowEmptyLambda: @Composable RowScope.() -> Unit = {
    }
}
