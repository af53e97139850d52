/*
 * Shows a full-screen patron ranking for the language string given in the launch intent, made of a
 * top bar over the scene drawn by drawScene. verifyExtras checks and stores that string,
 * onSetupCreate passes it to the view model before composing, and clickPatron sends it with the
 * reward dialog. When the dialog calls back, the view model's paging source is invalidated so its
 * data is loaded again.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.material.TorvalixPureTopBar
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeRankingPatronViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppColors
import unnamed.UiUtils

@AndroidEntryPoint
@Route(path = "/v2_dialog/contribute/patron/a")
class RankingPatronActivity : Hilt_RankingPatronActivity() {
    /**
     * Assigned only in verifyExtras, so any read here before that assignment throws the lateinit
     * error.
     */
    private lateinit var mSkipData:String
    private val viewModel: ContributeRankingPatronViewModel by viewModels()
    override fun verifyExtras(): Boolean {
        // Only a String passed under "ENTER_DATA" is accepted
        val data = intent?.extras
            ?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { String::class.java == it.javaClass } as String? ?: return false
        mSkipData = data
        // An empty string is still stored, but it makes the check fail.
        return !TextUtils.isEmpty(data)
    }

    override fun onSetupCreate() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        // The view model gets the language before the content that draws from it is composed.
        viewModel.setLang(mSkipData)
        setContent {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The back arrow closes the activity through onSuccessFinish.
                TorvalixPureTopBar(backColor = AppColors.topBarColor(), onClickBack = {
                    onSuccessFinish()
                })
                drawScene(mSkipData, onClickPatron = {
                    clickPatron()
                }, onClickUser = {
                    skipUserInfo(it)
                })
            }
        }
    }

    private fun skipUserInfo(info: String) {
        // The string comes from drawScene's onClickUser callback and is passed on unchanged.
        PageUtils.openFinalInfo(info)
    }

    private fun clickPatron() {
        val actionData = LocalPresentActionData(11, null).also {
            it.contributeLang = mSkipData
        }
        BottomDialogUtils.showReward(this, actionData, {
            // The test reads kind from the same object handed to the dialog, so the reload runs
            // only if kind still equals 11 when the callback fires.
            if (actionData.kind == 11) {
                viewModel.invalidatePagingSource()
            }
        })
    }
}
