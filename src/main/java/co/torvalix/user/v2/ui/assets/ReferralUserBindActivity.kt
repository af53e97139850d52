/*
 * Reads the inviter hash in verifyExtras, keeps it in a field, and hands it to the view model when
 * the confirm button of the Compose scene is pressed. The bind status observer is registered
 * before setContent builds the scene. A status of 0 sets RESULT_OK, any other status leaves the
 * result unset, and every status closes the screen. The scene holds no state of its own and only
 * forwards its two clicks.
 */
package co.torvalix.user.v2.ui.assets

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import co.torvalix.lib.common.v2.ui.material.TorvalixFullButton
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.user.ReferralUserViewModel
import co.torvalix.user.v2.R
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.ToastUtils

/**
 * Binds the current user to the inviter whose hash arrives as "ENTER_DATA"
 * (RouteIntents.bindReferralIntent, opened from a notice). Confirm sends the bind; the result is
 * shown as a toast and the screen closes.
 */
@AndroidEntryPoint
@Route(path = "/v2_user/referral/bind/a")
class ReferralUserBindActivity : Hilt_ReferralUserBindActivity() {
    private val referralUserViewModel: ReferralUserViewModel by viewModels()

    /**
     * Empty until verifyExtras runs, and still empty when no hash arrives, in which case
     * verifyExtras returns false.
     */
    private var userHash: String = ""

    override fun verifyExtras(): Boolean {
        userHash = getSkipData<String>() ?: ""
        // Without an inviter hash there is nothing to bind.
        return userHash.isNotEmpty()
    }

    override fun onSetupCreate() {
        // Only code 0 counts as success; every other value shows the failure toast and leaves the
        // result unset.
        referralUserViewModel.bindStatusLive.observe(this, Observer { code ->
            if (code == 0) {
                ToastUtils.showShort(R.string.referral_bind_success)
                setResult(RESULT_OK)
            } else {
                ToastUtils.showShort(R.string.referral_bind_failed)
            }
            finish()
        })
        setContent {
            // The lambda reads userHash at click time, so the hash sent is the one verifyExtras
            // stored.
            ReferralUserBindScene(
                onClickBind = { referralUserViewModel.bindReferral(userHash) },
                onClickCancel = { finish() }
            )
        }
    }
}

@Composable
private fun ReferralUserBindScene(onClickBind: () -> Unit, onClickCancel: () -> Unit) {
    // Centres its children on both axes inside a 30dp inset on each side: the title, the
    // description, then the confirm and cancel buttons.
    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.backgroundColor())
            .padding(start = 30.dp, end = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        customText(
            text = stringResource(R.string.referral_bind_title),
            textAlign = TextAlign.Center,
            textStyle = AppTheme.typography().titleLarge
        )
        Spacer(Modifier.height(15.dp))
        customText(
            text = stringResource(R.string.referral_bind_disc),
            textAlign = TextAlign.Center,
            color = AppColors.secondaryTextColor()
        )
        // The 40dp gap sets the text block apart from the buttons, which then sit 15dp apart, the
        // same gap as between the title and the description.
        Spacer(Modifier.height(40.dp))
        TorvalixFullButton(stringResource(R.string.referral_bind_affirm), onClick = onClickBind)
        Spacer(Modifier.height(15.dp))
        TorvalixFullButton(stringResource(R.string.ui_cancel), onClick = onClickCancel)
    }
}
