/*
 * Shows a bottom dialog telling the user a referral succeeded, with an image, a reward title, a
 * description and one button. ReferralSuccessScene reads the referrer from ReferralViewModel's
 * LiveData and draws nothing until that LiveData holds a value. Once it does, the scene keeps a
 * remembered visibility flag and hands it to TorvalixBottomDialogContent. The callback given to
 * that component hides the dialog and clears the cached referrer, while ReferralSuccessContent
 * lays out the body and passes the button tap to the caller.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.common.ReferralViewModel
import unnamed.ColorTokens

/**
 * Stacks the body vertically and centres it; the button tap goes straight to onClickAssetDetail,
 * so this content never changes the dialog's visibility on its own.
 */
@Composable
private fun ReferralSuccessContent(userData: SimpleUserNetResponse,
                                   onClickAssetDetail: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 20.dp, end = 20.dp, bottom = 30.dp
            )
            .noneIndicationClickable {
                // Consumes taps on the content without any action
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.mipmap.banner_points), contentDescription = null,
            modifier = Modifier.size(134.dp, 104.dp)
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The title shows the invitation reward (the init's referralReward); the format string
        // needs a placeholder that matches its type, or String.format throws at runtime.
        customText(
            text = String.format(
                stringResource(R.string.pop_invited_success_title),
                AppGlobals.runtimeCache.getReferralReward()
            ), maxLines = 5, textAlign = TextAlign.Center,
            fontSize = 28.sp, lineHeight = 30.sp,
            color = ColorTokens.titleColor()
        )
        Spacer(modifier = Modifier.size(15.dp))
        customText(
            text = stringResource(R.string.pop_invited_success_desc), maxLines = 5,
            textAlign = TextAlign.Center, fontSize = 17.sp,
            color = ColorTokens.descColor()
        )
        Spacer(modifier = Modifier.size(23.dp))
        CBPButton(
            R.string.pop_invited_success_btn, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp)
                .noneIndicationClickable {
                    // Consumes taps around the button without any action
                }, fontSize = 17.sp, radius = 20.dp,
            bgColor = ColorTokens.buttonColor(), onClick = onClickAssetDetail
        )
    }
}

/**
 * dataModel defaults to the ViewModel from the current ViewModelStoreOwner via viewModel(), so
 * callers sharing that owner work on the same referrer state.
 */
@Composable
fun ReferralSuccessScene(
    dataModel: ReferralViewModel = viewModel(),
    onClickAssetDetail: () -> Unit
) {
    // observeAsState yields null until the LiveData has a value and recomposes on each new value;
    // while it is null this early return draws no dialog at all.
    val userData = dataModel.referrer.observeAsState().value ?: return
    // remember keeps the flag across recompositions, so the dialog opens once each time this scene
    // enters composition and stays hidden after being closed until the scene leaves and enters
    // again.
    val showDialog = remember {
        mutableStateOf(true)
    }
    // 弹窗组件
    TorvalixBottomDialogContent(showDialog, {
        // The flag is set first so the dialog component reads it as closed, and only then does the
        // view model drop the stored referrer.
        showDialog.value = false
        //清除缓存邀请码
        dataModel.clearCachedReferrer()
    }) {
        ReferralSuccessContent(userData, onClickAssetDetail)
    }
}
