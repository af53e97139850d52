/*
 * Composable building blocks for a login screen. LoginAgreementBox pairs a checkbox image, which
 * flips a caller-owned MutableState, with a sentence whose two underlined link spans carry tagged
 * URL annotations. A tap position is matched against those annotations, and the URL found is
 * passed to onClickWeb. LoginModelTypeBox draws a rounded row with an icon and a label; its
 * opacity and clickability both follow a read-only State, so the caller decides when it can be
 * used. Neither function keeps state of its own.
 */
package co.torvalix.user.v2.ui.login

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customClickText
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R

import unnamed.AppUrls
import unnamed.AppColors
import unnamed.AppTheme

@Composable
fun LoginAgreementBox(enableState: MutableState<Boolean>, onClickWeb: (String) -> Unit) {
    // The tags keep the two link spans apart. Each span's annotation value is the URL that is
    // passed on when that span is tapped.
    val strTermsTag = "TERMS"
    val strPrivacyTag = "PRIVACY"

    Row(
        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox is an image swap: the checked or unchecked drawable is picked from
        // enableState, and a tap writes the inverse back, which recomposes this row. Because
        // padding comes after size, the 5dp inset leaves 15dp of the 25dp box for the icon.
        Image(
            painter = painterResource(id = if (enableState.value) R.drawable.l10_icon_checked_10 else R.drawable.l10_icon_checked_00),
            contentDescription = "",
            modifier = Modifier
                .size(25.dp)
                .noneIndicationClickable { enableState.value = !enableState.value }
                .padding(5.dp)
        )

        val annotatedString = buildAnnotatedString {
            append(stringResource(id = R.string.login_main_terms_text1))
            append(" ")
            // Only the text appended between this push and its pop is covered by the annotation,
            // so only the link words carry the terms URL.
            pushStringAnnotation(tag = strTermsTag, annotation = AppUrls.getTermsUrl())
            withStyle(
                style = SpanStyle(
                    color = AppColors.linkColor(),
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(stringResource(id = R.string.login_main_terms_link))
            }
            // This pop closes the terms annotation. Without it, the terms range would stretch over
            // the privacy link and the trailing text, and taps there would also open the terms
            // URL.
            pop()
            append(" ")
            pushStringAnnotation(tag = strPrivacyTag, annotation = AppUrls.getPrivacyUrl())
            withStyle(
                style = SpanStyle(
                    color = AppColors.linkColor(),
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(stringResource(id = R.string.login_main_terms_link2))
            }
            pop()
            append(" ")
            append(stringResource(id = R.string.login_main_terms_text2))
        }

        // With maxLines set to Int.MAX_VALUE, the agreement sentence can wrap onto as many lines
        // as it needs.
        customClickText(
            annotatedString,
            maxLines = Int.MAX_VALUE,
            textStyle = AppTheme.typography.bodyLarge.copy(textAlign = TextAlign.Start)
        ) { offset ->
            // Open the URL of the link annotation under the tapped offset
            annotatedString.getStringAnnotations(
                tag = strTermsTag,
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onClickWeb(it.item)
            }
            // Each tag is looked up on its own. The pops and spaces keep the two ranges apart, so
            // at most one lookup matches a given offset, and a tap on plain text matches neither
            // and does nothing. For example, an offset inside the privacy words finds no terms
            // annotation and calls onClickWeb with the privacy URL.
            annotatedString.getStringAnnotations(
                tag = strPrivacyTag,
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onClickWeb(it.item)
            }
        }
    }
}

@Composable
fun LoginModelTypeBox(
    state: State<Boolean>,
    background: Color,
    @DrawableRes iconRId: Int,
    @StringRes textRId: Int,
    onClick: () -> Unit,
) {

    // When state is false, the row is drawn at 60% opacity and its click is disabled, so the
    // disabled look and behaviour stay in step. RoundedCornerShape(20) is a percentage of the
    // shorter side: at the minimum 45dp height, the corners have a 9dp radius.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp)
            .alpha(if (state.value) 1f else 0.6f)
            .background(background, RoundedCornerShape(20))
            .padding(start = 10.dp, end = 10.dp)
            .noneIndicationClickable(enabled = state.value, onClick = onClick),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRId),
            contentDescription = "",
            modifier = Modifier.size(17.dp)
        )
        // This fixed 15dp gap separates icon and label, and Arrangement.Center centers the pair as
        // one group.
        Spacer(modifier = Modifier.size(15.dp))
        customText(
            text = stringResource(id = textRId),
            color = AppColors.textColor(),
            fontSize = 15.sp,
            textStyle = AppTheme.typography.bodyLarge
        )
    }
}
