package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserStudyLangData
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.dialog.FeedTopTabLanguageData
import co.torvalix.lib.common.v2.databinding.M12FragmentFeedMainTopBarBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab.LangTopSelect
import co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel
import co.torvalix.lib.common.web.web.WebActivity
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppLogger
import unnamed.AppUrls
import unnamed.EventBus
import unnamed.EventBusPoster
import unnamed.Subscribe
import unnamed.TopBarHost

class FeedMainTopBarFragment: BaseBindingFragment<M12FragmentFeedMainTopBarBinding>() {
    private val logTag = "FeedMainTopBarFragment"
    private val feedViewModel: FeedMainViewModel by activityViewModels()
    private val mediaFeedViewModel: MediaFeedViewModel by activityViewModels()
    private var lastLang = ""

    private val menuClickListener = View.OnClickListener { view ->
        onTopBarClick(view)
    }

    private fun onTopBarClick(view: View?) {
        if (view?.id == R.id.iv_menu) {
            getCallbackHost()?.onMenuClick()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): M12FragmentFeedMainTopBarBinding {
        return M12FragmentFeedMainTopBarBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View) {
        mBinding.composeChallengeView.setContent {
            val isShowContext = feedViewModel.loadingState
            val topLanguages = feedViewModel.topTabs
            val selectedLang = feedViewModel.selectedTab
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                LangTopSelect(
                    topTabStatus = topLanguages,
                    selectedLang = selectedLang,
                    onLanguageSelected = { lang -> feedViewModel.selectedTab.value = lang }
                )
                recomposeChallengeTipContent(
                    onClickListener = ::skipChallengeWeb,
                    viewModel = feedViewModel,
                    remember(isShowContext) { { isShowContext.value = false } }
                )
            }
        }
    }

    override fun initialized() {
        EventBus.getDefault().register(this)
        feedViewModel.selectedTab.asLiveData().observe(viewLifecycleOwner) { applyLang(it) }

        feedViewModel.topTabs.observe(viewLifecycleOwner) {
            // Any new tab list resets the selection to its first entry. An empty list leaves the
            // current selection as it is.
            if (it.size > 0) selectTopTab(FeedTopTabLanguageData(it[0]), 0)
        }

        mediaFeedViewModel.pageMapLiveData.observe(viewLifecycleOwner) {
            checkStudyLevel()
        }

        mediaFeedViewModel.wordsNudgeLiveData.observe(viewLifecycleOwner) {
            // A null nudge or null word list is ignored, and an empty list shows no dialog.
            val wordList = it?.wordList ?: return@observe
            if (wordList.size > 0) {
                BottomDialogUtils.showStartReview(requireActivity(), wordList) { EventBusPoster.postVocabularyTab(true) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun langUpdate(langList: ArrayList<String>) {
        AppLogger.error(logTag, "eventBusMsg  langList $langList")
        feedViewModel.setTopTabs(langList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initialized(), so each view lifetime registers this
        // fragment once and stops getting events after its view is gone.
        EventBus.getDefault().unregister(this)
    }

    fun selectTopTab(tab: FeedTopTabLanguageData, position: Int) {
        feedViewModel.selectTopTab(position)
    }

    private fun skipChallengeWeb() {
        val data = WebSkipData(AppUrls.getTokenizedUrl())
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("ENTER_DATA", data)
        startActivity(intent)
    }

    private fun checkStudyLevel() {
        // An unset or empty selected tab skips the study-data lookup.
        val currentLang = feedViewModel.selectedTab.value ?: return
        if (TextUtils.isEmpty(currentLang)) {
            return
        }
        val userStudyLangData: UserStudyLangData? = AppGlobals.getInstance().getStudyLangData(currentLang)
        userStudyLangData?.level
    }

    private fun applyLang(lang: String) {
        checkStudyLevel()
        val previous = lastLang
        // lastLang is updated before the early returns, so the next call always compares against
        // this language.
        lastLang = lang
        if (TextUtils.isEmpty(previous)) return
        if (previous == lang) return
    }

    private fun getCallbackHost(): TopBarHost? {
        // The parent fragment takes precedence over the activity. The result is null if neither
        // implements TopBarHost, and requireActivity throws if the fragment is detached.
        return parentFragment as? TopBarHost ?: requireActivity() as? TopBarHost
    }
}
