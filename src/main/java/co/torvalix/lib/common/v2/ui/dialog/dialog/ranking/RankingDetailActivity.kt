/*
 * Shows a ranking detail screen for one string passed in the "ENTER_DATA" extra, with a top bar
 * and a ranking scene built in Compose. verifyExtras reads and checks that string, and
 * onSetupCreate passes it to the view model and the scene. The scene's three callbacks open a web
 * page of ranking rules, the patron list (which gets the same string) or a user info page.
 * verifyExtras must assign mSkipData before onSetupCreate reads it.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking

import android.content.Intent
import android.text.TextUtils

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.ui.material.TorvalixPureTopBar
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeRankingDetailViewModel
import co.torvalix.lib.common.web.web.WebActivity

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import unnamed.AppUrls
import unnamed.UiUtils
import unnamed.getBackIconColor

@AndroidEntryPoint
class RankingDetailActivity : Hilt_RankingDetailActivity() {

    //带入数据
    private lateinit var mSkipData: String

    private val viewModel: ContributeRankingDetailViewModel by viewModels()

    override fun onSetupCreate() {
        //设置状态栏颜色
        UiUtils.setStatusBarColor2(this, R.color.L10Color11, false)
        AppEventUtils.track("p_contribute_rank")
        // The view model gets the same string the scene is given below.
        viewModel.setLang(mSkipData)
        setContent {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The top bar's back action closes the screen through onSuccessFinish.
                TorvalixPureTopBar(getBackIconColor(), { onSuccessFinish() })
                RankingDetailScene(
                    mSkipData,
                    ::skipRankingIntro,//去排行说明
                    ::skipPatronView,//去捐赠人列表
                    ::skipUserInfo//去用户信息页面
                )
            }
        }
    }

    /**
     * 验证参数
     */
    override fun verifyExtras(): Boolean {
        val extras = intent?.extras ?: return false
        // Returns false for a missing bundle, a missing key or a value that is not a String.
        if (!extras.containsKey("ENTER_DATA")) return false
        val string = extras.getSerializable("ENTER_DATA") as? String
            ?: return false
        mSkipData = string
        // An empty string is still stored in mSkipData, but the check fails.
        return !TextUtils.isEmpty(mSkipData)
    }

    /**
     * 去排行说明（打开网页）
     */
    private fun skipRankingIntro() {
        val data = WebSkipData(AppUrls.getContributeRankUrl())
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("ENTER_DATA", data)
        startActivity(intent)
    }

    /**
     * 去捐赠人列表
     */
    private fun skipPatronView() {
        val intent = Intent(this, RankingPatronActivity::class.java)
        // The cast selects the Serializable overload of putExtra, and the key matches the one this
        // screen reads itself.
        intent.putExtra("ENTER_DATA", mSkipData as Serializable)
        startActivity(intent)
    }

    /**
     * 打开用户信息页面
     */
    private fun skipUserInfo(userId: String, endTime: String) {
        PageUtils.openFinalInfo(userId)
    }

}
