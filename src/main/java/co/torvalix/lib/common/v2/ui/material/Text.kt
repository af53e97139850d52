package co.torvalix.lib.common.v2.ui.material

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.em
import co.torvalix.lib.common.v2.R
import unnamed.AppColors

// Default icons drawn around a text; the text itself is ignored.
internal val defaultIconStart: @Composable (String) -> Unit = {
  Image(painter = painterResource(R.drawable.l10_icon_diamond_01), contentDescription = null)
}

/**
 * Icon recolours the drawable with AppColors.iconTint, while the Image-based start icons keep the
 * drawable's own colours.
 */
internal val defaultIconEnd: @Composable (String) -> Unit = {
  Icon(
    painter = painterResource(R.drawable.l10_icon_arrow_right_03),
    contentDescription = null,
    tint = AppColors.iconTint
  )
}

internal val defaultSecondIconStart: @Composable (String) -> Unit = {
  Image(painter = painterResource(R.drawable.l10_icon_arrow_right_00), contentDescription = null)
}

/**
 * Null content descriptions mark these icons as decorative, so screen readers skip them.
 */
internal val defaultSecondIconEnd: @Composable (String) -> Unit = {
  Icon(
    painter = painterResource(R.drawable.l10_icon_star_00),
    contentDescription = null,
    tint = AppColors.iconTint
  )
}

/**
 * An icon as inline text content (InlineIconRegistry): a 1em by 1em placeholder centred on the line.
 * Written here because Placeholder's inline-class arguments can't be passed from Java.
 */
internal fun inlineIcon(content: @Composable (String) -> Unit): InlineTextContent =
  InlineTextContent(Placeholder(1.em, 1.em, PlaceholderVerticalAlign.Center), content)
