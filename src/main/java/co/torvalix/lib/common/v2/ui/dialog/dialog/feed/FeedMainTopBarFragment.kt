/*
 * Builds the feed's top bar as a Compose strip holding a language tab selector and a challenge tip
 * that the user can dismiss, plus a menu click routed to a host. Language lists arrive over
 * EventBus into FeedMainViewModel, and the selected tab drives applyLang. FeedMainViewModel and
 * MediaFeedViewModel are shared with other fragments of the same activity, so tab and loading
 * state are common to them. The EventBus registration in initialized is paired with the
 * unregistration in onDestroyView. The tip row opens a web page on tap and hides itself by
 * clearing loadingState.
 */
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
import unnamed.AppTheme
import unnamed.AppUrls
import org.greenrobot.eventbus.EventBus
import unnamed.EventBusPoster
import org.greenrobot.eventbus.Subscribe
import unnamed.TopBarHost
import unnamed.VoidAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.bean.common.ChallengeTextNetResponse
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

class FeedMainTopBarFragment: BaseBindingFragment<M12FragmentFeedMainTopBarBinding>() {
    private val logTag = "FeedMainTopBarFragment"
    private val feedViewModel: FeedMainViewModel by activityViewModels()
    private val mediaFeedViewModel: MediaFeedViewModel by activityViewModels()
    /**
     * Last language passed to applyLang. It stays empty until the first selection arrives, which
     * lets applyLang tell the first emission apart from a real change.
     */
    private var lastLang = ""

    private val menuClickListener = View.OnClickListener { view ->
        onTopBarClick(view)
    }

    /**
     * Only the iv_menu view is handled. A click from any other view id, or a null view, is
     * ignored.
     */
    private fun onTopBarClick(view: View?) {
        if (view?.id == R.id.iv_menu) {
            getCallbackHost()?.onMenuClick()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): M12FragmentFeedMainTopBarBinding {
        return M12FragmentFeedMainTopBarBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View) {
        // Tapping a language writes straight into selectedTab, and that change reaches applyLang
        // through the observer set up in initialized.
        mBinding.composeChallengeView.setContent {
            val isShowContext = feedViewModel.loadingState
            val topLanguages = feedViewModel.topTabs
            val selectedLang = feedViewModel.selectedTab
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                LangTopSelect(
                    pStudyLangList = topLanguages,
                    pCurrentLang = selectedLang,
                    onItemClick = { lang -> feedViewModel.selectedTab.value = lang }
                )
                // The dismiss lambda is remembered per isShowContext, so recomposition does not
                // create a new callback. It sets loadingState to false, which makes
                // ChallengeTipContent return early and drop the row.
                ChallengeTipContent(
                    onClickChallenge = ::skipChallengeWeb,
                    dataViewModel = feedViewModel,
                    remember(isShowContext) { { isShowContext.value = false } }
                )
            }
        }
    }

    override fun initialized() {
        EventBus.getDefault().register(this)
        // selectedTab is turned into LiveData bound to viewLifecycleOwner, so updates stop once
        // the view is destroyed.
        feedViewModel.selectedTab.asLiveData().observe(viewLifecycleOwner) { applyLang(it) }

        feedViewModel.topTabs.observe(viewLifecycleOwner) {
            // Every new non-empty tab list resets the selection to position 0. An empty list
            // leaves the current selection unchanged.
            if (it.size > 0) selectTopTab(FeedTopTabLanguageData(it[0]), 0)
        }

        mediaFeedViewModel.pageMapLiveData.observe(viewLifecycleOwner) {
            checkStudyLevel()
        }

        mediaFeedViewModel.wordsNudgeLiveData.observe(viewLifecycleOwner) {
            // A null response or a null word list is skipped. A non-empty list shows the review
            // dialog, whose callback posts an event for the vocabulary tab.
            val wordList = it?.wordList ?: return@observe
            if (wordList.size > 0) {
                BottomDialogUtils.showStartReview(requireActivity(), wordList) { EventBusPoster.INSTANCE.postVocabularyTab(true) }
            }
        }
    }

    /**
     * Runs on the main thread for any posted ArrayList<String> and hands the list to setTopTabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun langUpdate(langList: ArrayList<String>) {
        AppLogger.error(logTag, "eventBusMsg  langList $langList")
        feedViewModel.setTopTabs(langList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initialized. Without it, EventBus would keep delivering to
        // a fragment that has no view.
        EventBus.getDefault().unregister(this)
    }

    fun selectTopTab(tab: FeedTopTabLanguageData, position: Int) {
        feedViewModel.selectTopTab(position)
    }

    private fun skipChallengeWeb() {
        // The tokenized URL is wrapped in WebSkipData and passed to WebActivity under the
        // ENTER_DATA key.
        val data = WebSkipData(AppUrls.tokenizedUrl)
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("ENTER_DATA", data)
        startActivity(intent)
    }

    private fun checkStudyLevel() {
        // Stops on a null or empty selected tab, so the cache is only queried with a real language
        // key.
        val currentLang = feedViewModel.selectedTab.value ?: return
        if (TextUtils.isEmpty(currentLang)) {
            return
        }
        val userStudyLangData: UserStudyLangData? = AppGlobals.runtimeCache.getStudyLangData(currentLang)
        userStudyLangData?.level
    }

    private fun applyLang(lang: String) {
        checkStudyLevel()
        val previous = lastLang
        // lastLang is updated before the checks, so it always holds the newest language, even when
        // the previous one was empty or equal.
        lastLang = lang
        if (TextUtils.isEmpty(previous)) return
        if (previous == lang) return
    }

    private fun getCallbackHost(): TopBarHost? {
        // The parent fragment is preferred and the activity is the fallback. Null means neither
        // implements TopBarHost, and the menu click is then dropped.
        return parentFragment as? TopBarHost ?: requireActivity() as? TopBarHost
    }
}

/**
 * Feed提示内容
 */
@Composable
fun ChallengeTipContent(
    onClickChallenge: VoidAction,
    dataViewModel: FeedMainViewModel = viewModel(),
    onClockClick: VoidAction
) {
    val mode by dataViewModel.loadingState
    // The row is hidden while loadingState is false. It is also hidden when both header and tail
    // are missing, including before any challenge data has been emitted.
    if (!mode) return
    val liveData by dataViewModel.challengeLiveData.observeAsState()
    val data = liveData
    if (data?.header == null && data?.tail == null) return
    Row(
        modifier = Modifier
            .background(AppTheme.colors().surface)
            .padding(horizontal = 14.dp, vertical = 10.dp)
            .noneIndicationClickable {
                onClickChallenge()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.m12_icon_challenge_00),
            contentDescription = "",
            modifier = Modifier.size(15.dp)
        )
        SizeBox(8)
        // Header and tail are drawn side by side. Either may be null, in which case
        // ChallengeTipTextContent draws nothing for it.
        ChallengeTipTextContent(data?.header)
        SizeBox(3)
        ChallengeTipTextContent(data?.tail)
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        // size comes before padding, so the 15 dp box is the touch area and the icon draws in the
        // inner 10 dp. This click is handled apart from the row's click that opens the web page.
        Image(
            painter = painterResource(id = R.mipmap.common_pop_close_gray),
            contentDescription = "",
            modifier = Modifier
                .size(15.dp)
                .noneIndicationClickable {
                    onClockClick()
                }
                .padding(2.5.dp)
        )
    }
}
@Composable
fun ChallengeTipTextContent(
    data: ChallengeTextNetResponse?
) {
    if (data == null) return
    val text = data.title
    val color = parseColor(data.color)
    // Only bold == 1 gives bold text. Any other value, including 0, gives normal weight.
    val fontWeight = if (data.bold == 1) FontWeight.Bold else FontWeight.Normal
    customText(
        text = text,
        color = color,
        textStyle = AppTheme.typography().bodySmall,
        fontSize = 13.sp,
        fontWeight = fontWeight
    )
}

/**
 * Reads the string as a decimal number and forces full alpha with the 0xFF000000 mask. For
 * example, "16711680" is 0xFF0000 and becomes opaque red. An empty or null string gives the theme
 * default, while a non-numeric string falls back to 0 and yields opaque black.
 */
fun parseColor(color: String?): Color {
    return if (TextUtils.isEmpty(color)) {
        AppTheme.colors().default
    } else {
        val realColor = color?.toLongOrNull() ?: 0L
        Color(0xFF000000 or realColor)
    }
}
