/*
 * Hosts the contribute home screen by handing the Compose scene an actions object and the main
 * view model; each action either starts an activity or opens a dialog. Contribution data is
 * refreshed when the fragment resumes while visible or becomes unhidden. A native language picked
 * in the dialog is sent through the language view model, whose updateState drives the loading
 * indicator and, on success, another refresh.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.ui.assist.TorvalixLoading
import co.torvalix.lib.common.v2.ui.base.BaseComposeFragment
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingDetailActivity
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel
import java.io.Serializable
import unnamed.ContributeActions
import unnamed.DialogSkipCache
import unnamed.LanguagePickerDialog

/**
 * 贡献首页。
 *
 * UI 由 Compose 承载，本类只做两件事：
 * - 桥接页面事件：打开排行榜详情、母语选择弹窗、加载态、跳转贡献列表 / 创建对话。
 * - 订阅 [LanguageViewModel] 的更新状态，成功后刷新 [ContributeMainViewModel]。
 */
class ContributeMainFragment : BaseComposeFragment() {

    /**
     * Created on the first updateProgressView call and then reused, so every loading update shows
     * or dismisses the same dialog.
     */
    private var loadingView: TorvalixLoading? = null

    /**
     * Activity-scoped, and its nativeLangLive feeds the ranking page, the picker and the create
     * cache, each falling back to an empty string while it is unset.
     */
    private val mainViewModel: ContributeMainViewModel by activityViewModels()
    private val languageViewModel: LanguageViewModel by activityViewModels()

    /** 注入到纯 UI 层的页面事件。 */
    private val actions = object : ContributeActions {
        /** 打开排行榜详情页。 */
        override fun openRankingDetail() {
            val nativeLangCode = this@ContributeMainFragment.mainViewModel.nativeLangLive.value ?: ""
            val intent = Intent(requireContext(), RankingDetailActivity::class.java).apply {
                // The cast makes Kotlin pick the Serializable overload of putExtra instead of the
                // String one.
                putExtra("ENTER_DATA", nativeLangCode as Serializable)
            }
            this@ContributeMainFragment.startActivity(intent)
        }

        /** 跳转状态 0 的贡献列表。 */
        override fun openList0() = openContributeList(0)

        /** 跳转状态 1 的贡献列表。 */
        override fun openList1() = openContributeList(1)

        /** 跳转状态 2 的贡献列表。 */
        override fun openList2() = openContributeList(2)

        /** 跳转状态 3 的贡献列表。 */
        override fun openList3() = openContributeList(3)

        /** 展示母语选择弹窗。 */
        override fun showNativeLangDialog() = this@ContributeMainFragment.showNativeLangDialog()

        /** 点击创建对话入口。 */
        override fun skipCreateDialog() = this@ContributeMainFragment.skipCreateDialog()
    }

    @Composable
    override fun OnInflaterComposeScene() {
        ContributeMainScene(
            action = actions,
            dataModel = mainViewModel
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A refresh happens only when the fragment is shown again; hiding it does nothing.
        if (hidden) return
        mainViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Resumes while the scene is flagged hidden are skipped; onHiddenChanged refreshes when it
        // is later revealed.
        if (mSceneHiddenFlag) return
        mainViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer goes away with the view and is not added
        // twice when the view is recreated.
        languageViewModel.updateState.observe(viewLifecycleOwner, this::handleResponse)
    }

    /** 展示母语选择弹窗。 */
    private fun showNativeLangDialog() {
        val langDialog = LanguagePickerDialog(requireContext(), "") {
            // The picked value is cast to String, and the update it starts is the one
            // handleResponse later observes.
            languageViewModel.updateNativeLanguage(it as String)
        }
        // If no local languages are loaded yet, the dialog still opens with an empty list.
        val list = languageViewModel.localLang.value ?: ArrayList()
        val data = mainViewModel.nativeLangLive.value ?: ""
        langDialog.setLanguages(
            list,
            data
        )
        langDialog.show()
    }

    /** 根据加载态展示 / 关闭 Loading。 */
    fun updateProgressView(loading: Boolean) {
        if (loadingView == null) {
            loadingView = TorvalixLoading(requireContext())
        }

        if (loading) {
            loadingView?.show()
        } else {
            loadingView?.dismiss()
        }
    }

    /** 处理语言信息更新结果；成功后刷新贡献数据。 */
    private fun handleResponse(data: ResponseChangeData<*>) {
        // The loading state is applied before the success check, so a failed result whose
        // isLoading is false still dismisses the indicator.
        updateProgressView(data.isLoading)
        if (!data.isSuccess) {
            return
        }

        this@ContributeMainFragment.mainViewModel.refresh()
    }

    /** 经 LoginUtils 执行：重置创建缓存、保存当前母语，并跳到创建对话页。 */
    private fun skipCreateDialog() {
        LoginUtils.requireLogin {
            // The cache is cleared before the language is saved, and both happen before the create
            // page starts.
            DialogSkipCache.clearCreate()
            DialogSkipCache.saveCreateLang(mainViewModel.nativeLangLive.value ?: "")
            startRouterActivity(RouteIntents.createDialogIntent())
        }
    }

    /** 跳转对应状态的贡献列表。 */
    private fun openContributeList(status: Int) {
        // The status is passed through unchanged: 0 to 3 from the four list actions.
        startRouterActivity(RouteIntents.contributeListIntent(status))
    }
}
