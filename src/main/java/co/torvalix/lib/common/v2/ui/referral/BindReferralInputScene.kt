/*
 * Shows a full-screen referral-code dialog while the view model's loading LiveData holds true, and
 * shows nothing otherwise. The public composable watches that flag and gives two callbacks to a
 * private content composable, which keeps the typed text. Confirm sends the current text to
 * bindReferralCode with false and then clears the flag; cancel only clears the flag. Either way,
 * the next recomposition returns early and the dialog disappears.
 */
package co.torvalix.lib.common.v2.ui.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.common.ReferralViewModel

import unnamed.AppTheme
import unnamed.ColorTokens

// 绑定推荐码输入弹窗
@Composable
fun BindReferralInputScene(
    dataModel: ReferralViewModel = viewModel()
) {
    // observeAsState gives null until the LiveData emits, so the check below treats both null and
    // false as hidden.
    val loading = dataModel.loading.observeAsState()
    // Returning early renders nothing, which also discards the content's remembered input.
    if (loading.value != true) return
    // The backdrop fills the screen, and its empty click handler makes taps outside the card do
    // nothing instead of closing the dialog.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.background())
            .noneIndicationClickable { },
        contentAlignment = Alignment.Center
    ) {
        // The code is bound before loading is cleared, so the view model receives the text in the
        // same click, before the dialog leaves composition.
        BindReferralInputContent(
            onClickAffirm = { referralCode ->
                dataModel.bindReferralCode(referralCode, false)
                dataModel.setLoading(false)
            },
            onClickCancel = {
                dataModel.setLoading(false)
            }
        )
    }
}

// 绑定推荐码输入弹窗
@Composable
private fun BindReferralInputContent(
    onClickAffirm: (inviteCode: String) -> Unit,
    onClickCancel: () -> Unit
) {
    // This Box stacks the card and the round icon. The 70dp icon is pinned to the top centre and
    // the card starts 35dp down, so the icon's centre (70 / 2 = 35) sits on the card's top edge.
    Box(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .noneIndicationClickable { },
        contentAlignment = Alignment.TopStart
    ) {
        // The text survives recompositions but not the dialog closing, so each opening starts
        // empty. An empty or blank entry is passed to confirm unchanged, because nothing here
        // checks it.
        val inputState = remember { mutableStateOf("") }
        Column(
            modifier = Modifier
                .padding(top = 35.dp)
                .fillMaxWidth()
                .heightIn(min = 70.dp)
                .background(ColorTokens.onPrimary(), RoundedCornerShape(16.dp))
                .padding(start = 20.dp, top = 60.dp, end = 20.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // maxLines of 10 lets a long translated title wrap instead of being cut off.
            customText(
                text = stringResource(R.string.pop_entercode_title),
                maxLines = 10,
                textStyle = AppTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
            )

            // The card's 60dp top padding leaves room for the 35dp of icon that hangs inside the
            // card, with 25dp to spare above the title.
            Spacer(modifier = Modifier.size(15.dp))
            // 文本输入框
            BasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 45.dp)
                    .border(
                        width = 1.dp,
                        color = ColorTokens.primary(),
                        shape = RoundedCornerShape(10.dp)
                    ),
                value = inputState.value,
                textStyle = AppTheme.typography.bodyMedium.copy(
                    color = ColorTokens.primary(),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                onValueChange = { inputState.value = it },
                singleLine = true,
            )
            Spacer(modifier = Modifier.size(15.dp))
            // Both buttons use weight 1f, so they split the width left after the 20dp spacer
            // equally. A 35dp height with 50 percent corners gives pill shapes.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Cancel only reports the click and leaves the typed text alone.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(ColorTokens.primary(), RoundedCornerShape(50))
                        .noneIndicationClickable { onClickCancel() },
                    contentAlignment = Alignment.Center,
                ) {
                    customText(
                        text = stringResource(R.string.ui_cancel),
                        color = ColorTokens.onPrimary(),
                        textStyle = AppTheme.typography.bodyLarge,
                    )
                }
                Spacer(modifier = Modifier.size(20.dp))
                // The handler reads inputState.value when the tap happens, so it sends the latest
                // text rather than the text present at composition.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(ColorTokens.secondary(), RoundedCornerShape(50))
                        .noneIndicationClickable { onClickAffirm(inputState.value) },
                    contentAlignment = Alignment.Center,

                    ) {
                    customText(
                        text = stringResource(R.string.ui_ok),
                        color = ColorTokens.onPrimary(),
                        textStyle = AppTheme.typography.bodyLarge,
                    )
                }
            }
        }
        // The background comes before the padding, so the circle fills all 70dp and the drawable
        // is drawn in the inner 50dp.
        Image(
            modifier = Modifier
                .size(70.dp)
                .background(ColorTokens.secondary(), RoundedCornerShape(50))
                .align(Alignment.TopCenter)
                .padding(10.dp),
            painter = painterResource(R.drawable.l10_icon_referral_00),
            contentDescription = ""
        )
    }
}
