/*
 * Shows the language patron screen: a full-size Compose column holding a top bar and a scene,
 * whose two callbacks lead back into this activity. Choosing patron opens a reward bottom dialog
 * with a kind 11 action tagged with the language, and its success callback invalidates the view
 * model's paging source. Choosing details starts a routed activity for that language.
 */
package co.torvalix.user.v2.ui.assets

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.user.LanguagePatronViewModel
import co.torvalix.user.v2.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UiUtils

@AndroidEntryPoint
class LanguagePatronActivity : Hilt_LanguagePatronActivity() {

    private val viewModel: LanguagePatronViewModel by viewModels()

    override fun onSetupCreate() {
        setContent {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //显示标题头
                LanguagePatronTopBar { onSuccessFinish() }
                // The method references receive the language string of the tapped entry from the
                // scene.
                LanguagePatronScene(::clickPatron, ::clickPatronDetail)
            }
        }
        UiUtils.setStatusBarColor2(this, R.color.L10Color02, true)
    }

    private fun clickPatron(lang: String) {
        // kind 11: patron action for the given language
        val actionData = LocalPresentActionData(11, null)
        actionData.contributeLang = lang
        val success = {
            if (actionData.kind == 11) {
                // Invalidating the paging source makes the paged list load again from a new
                // source.
                viewModel.invalidatePagingSource()
            }
        }
        BottomDialogUtils.showReward(this, actionData, { success() })
    }

    private fun clickPatronDetail(lang: String) {
        // The language is passed unchanged into the route intent.
        startRouterActivity(RouteIntents.contributePatronIntent(lang))
    }

}
