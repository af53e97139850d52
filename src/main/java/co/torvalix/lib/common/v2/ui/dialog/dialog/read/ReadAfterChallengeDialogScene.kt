/*
 * Shows a bottom-sheet dialog after a read upload and picks one of three bodies from the upload
 * result's inviteChallenge value. The public scene observes the view model's resultLiveData, casts
 * its response to ReadAfterNetData, and emits nothing until that is non-null. A remembered
 * showState flag keeps the sheet up until a dismiss request sets it to false and calls
 * action.onClose. The private content composables take only plain values and callbacks, and their
 * taps go back to the listener's onOpenWeb or onShare.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.read

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterNetData
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.TorvalixFullButton
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsUploadViewModel

import unnamed.AppTheme
import unnamed.ColorTokens
import unnamed.ReadAfterActionListener
import unnamed.InlineIconRegistry

/**
 * Challenge invitation body. When challengeType is 1 it uses the first-time title and a two-part
 * message with an inline icon. Any other value uses the general title and a single message. In
 * both cases challengeDays is the only format argument to the chosen title string.
 */
@Composable
private fun ChallengeTipContent(
    challengeType: Int,
    challengeDays: Int,
    onClickJoin: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 30.dp)
            .noneIndicationClickable {
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = if (challengeType == 1) {
            String.format(
                stringResource(R.string.pop_repeat_success_challenge_first_title),
                challengeDays
            )
        } else {
            String.format(stringResource(R.string.pop_repeat_success_challenge_title), challengeDays)
        }
        customText(
            text = title,
            color = ColorTokens.primary(),
            maxLines = 10,
            textStyle = AppTheme.typography.headlineMedium,
        )
        Spacer(modifier = Modifier.size(40.dp))
        Image(
            painter = painterResource(R.drawable.m12_img_challenge_00),
            contentDescription = ""
        )
        Box(
            modifier = Modifier
                .background(
                    ColorTokens.surfaceContainer(),
                    shape = RoundedCornerShape(20)
                )
                .padding(15.dp),
            contentAlignment = Alignment.Center
        ) {
            // The placeholder id is looked up in the inlineContent map passed to
            // customTextWithInlineContent. The icon shows only if
            // InlineIconRegistry.inlineContents has an entry under the same id.
            val messagesString = buildAnnotatedString {
                if (challengeType == 1) {
                    append(stringResource(R.string.pop_repeat_success_challenge_first_disc1))
                    // The line break puts the icon and the highlighted tail on a line of their
                    // own, after the first sentence.
                    append("\n")
                    appendInlineContent("DIAMOND_ICON")
                    // withStyle applies the highlight colour and bold only to text appended inside
                    // its block. The icon placeholder and the first sentence stay unstyled.
                    withStyle(
                        style = SpanStyle(
                            color = ColorTokens.highlight(),
                            fontWeight = FontWeight.Bold
                        ),
                    ) {
                        append(stringResource(R.string.pop_repeat_success_challenge_first_disc2))
                    }
                } else {
                    // Every non-1 type, including 2, gets one plain paragraph with no icon or
                    // highlight.
                    append(stringResource(R.string.pop_repeat_success_challenge_disc))
                }
            }
            customTextWithInlineContent(
                messagesString,
                color = ColorTokens.onSurface(),
                maxLines = 10,
                inlineContent = InlineIconRegistry.inlineContents,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                textStyle = AppTheme.typography.bodyLarge
            )
        }
        Spacer(modifier = Modifier.size(40.dp))
        // The one action in this body. It forwards directly to onClickJoin.
        TorvalixFullButton(
            stringResource(R.string.pop_repeat_success_challenge_btn),
            onClick = onClickJoin
        )
    }
}

/**
 * Generic success body with an image, a title and a share row. The scene uses it whenever
 * inviteChallenge is not 1, 2 or 3, and that includes null.
 */
@Composable
private fun ChallengeNoneContent(onClickShare: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 30.dp)
            .noneIndicationClickable {
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.l10_img_done_00),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.size(25.dp))
        customText(
            text = stringResource(R.string.pop_repeat_success_common_title),
            color = ColorTokens.primary(),
            maxLines = 5,
            textStyle = AppTheme.typography.headlineMedium,
        )
        Spacer(modifier = Modifier.size(35.dp))
        // The share control is a hand-built Row with a rounded primary background. heightIn sets
        // only a minimum of 45dp, so the row can grow if the label wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 45.dp)
                .background(
                    ColorTokens.primary(),
                    shape = RoundedCornerShape(20)
                )
                .noneIndicationClickable {
                    // Only taps on this row reach onClickShare. The enclosing column's handler is
                    // empty.
                    onClickShare.invoke()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The modifier order matters: size comes first, then padding. The 1dp bottom padding
            // is taken inside the 18dp box, so the icon draws in an 18 by 17dp area and sits 1dp
            // higher.
            Image(
                painter = painterResource(R.drawable.l10_icon_share_00),
                contentDescription = "",
                modifier = Modifier
                    .size(18.dp)
                    .padding(bottom = 1.dp)
            )
            customText(
                text = stringResource(R.string.pop_repeat_success_common_share),
                color = ColorTokens.onSurface(),
                fontSize = 17.sp,
                textStyle = AppTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Finished-challenge body, shown for inviteChallenge 3. doneDays fills the title, and it is
 * followed by an image, a description box and the same share row as the generic body.
 */
@Composable
private fun ChallengeDoneContent(doneDays: Int, onClickShare: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 30.dp)
            .noneIndicationClickable {
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The done day count goes through TorvalixDataManage.formatText, while the tip title uses
        // String.format.
        customText(
            text = TorvalixDataManage.formatText(
                stringResource(R.string.pop_repeat_success_challenge_done_title),
                doneDays
            ),
            color = ColorTokens.primary(),
            textStyle = AppTheme.typography.headlineMedium,
        )
        Spacer(modifier = Modifier.size(40.dp))
        Image(
            painter = painterResource(R.drawable.m12_img_challenge_01),
            contentDescription = ""
        )
        Box(
            modifier = Modifier
                .background(
                    ColorTokens.surfaceContainer(),
                    shape = RoundedCornerShape(20)
                )
                .padding(15.dp),
            contentAlignment = Alignment.Center
        ) {
            customText(
                text = stringResource(R.string.pop_repeat_success_challenge_done_disc),
                color = ColorTokens.onSurface(),
                maxLines = 10,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                textStyle = AppTheme.typography.bodyLarge
            )
        }
        Spacer(modifier = Modifier.size(40.dp))
        // This share row is built the same way as the one in ChallengeNoneContent, so any change
        // to one should be mirrored in the other.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 45.dp)
                .background(
                    ColorTokens.primary(),
                    shape = RoundedCornerShape(20)
                )
                .noneIndicationClickable {
                    onClickShare.invoke()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.l10_icon_share_00),
                contentDescription = "",
                modifier = Modifier
                    .size(18.dp)
                    .padding(bottom = 1.dp)
            )
            customText(
                text = stringResource(R.string.pop_repeat_success_common_share),
                color = ColorTokens.onSurface(),
                fontSize = 17.sp,
                textStyle = AppTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * With the default argument, viewModel() returns the instance scoped to the current
 * ViewModelStoreOwner. That is how this scene reads the same upload result that code sharing that
 * owner wrote.
 */
@Composable
fun ReadAfterChallengeDialogScene(
    action: ReadAfterActionListener,
    dataModel: DialogReadsUploadViewModel = viewModel()
) {
    // observeAsState triggers a recomposition whenever the LiveData emits, so the scene appears
    // once a result arrives.
    val result = dataModel.resultLiveData.observeAsState()
    // A null result or a null response gives null here. A non-null response of another type makes
    // the cast throw ClassCastException.
    val readAfterData = result.value?.response as ReadAfterNetData?
    if (readAfterData == null) return
    // remember keeps the flag across recompositions while the data stays non-null. As a result,
    // later LiveData updates do not reopen a sheet that was dismissed.
    val showState = remember { mutableStateOf(true) }
    TorvalixBottomDialogContent(
        showState,
        onDismissRequest = {
            showState.value = false
            action.onClose()
        }
    ) {
        // 1 and 2 invite to the challenge, 3 shows the finished days, anything else the plain share content
        when (readAfterData.inviteChallenge) {
            1, 2 -> {
                ChallengeTipContent(
                    challengeType = readAfterData.inviteChallenge!!,
                    challengeDays = readAfterData.challengeDays ?: 0,
                    onClickJoin = {
                        action.onOpenWeb()
                    }
                )
            }

            3 -> {
                // A missing done-day count becomes 0 before it reaches formatText.
                ChallengeDoneContent(
                    doneDays = readAfterData.doneDays ?: 0,
                    onClickShare = {
                        action.onShare()
                    }
                )
            }

            else -> {
                // This branch covers null and every value other than 1, 2 and 3.
                ChallengeNoneContent(
                    onClickShare = {
                        action.onShare()
                    }
                )
            }
        }
    }

}
