/*
 * Hosts a Compose scene for picking an intro video: closing ends the activity through the error
 * finish path, while choosing one hands its hash to the view model, which decides when the
 * activity finishes with data.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.viewmodel.message.ChooseIntroVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UiUtils

@AndroidEntryPoint
class ChooseIntroVideoActivity: Hilt_ChooseIntroVideoActivity() {


    val viewModel: ChooseIntroVideoViewModel by viewModels()

    override fun onSetupCreate() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        setContent {
            // The activity finishes only from these two callbacks.
            ChooseIntroScene(onClickClose = {
                onErrFinish()
            }, onClickChooseSelfIntro = {
                viewModel.setUserInfoSettingRepository(it.hash) {
                    onSuccessDataFinish(it)
                }
            })
        }
    }
}
