/*
 * Drives the dialog's sentence list: it binds a DialogSentenceAdapter to the RecyclerView and
 * reacts to the shared DialogViewModel's LiveData for detail, playback, language, text-size and
 * play-list changes. Playback moves the list to the playing sentence, and taps on sentences,
 * words, tags or languages go back through the ViewModel or open dialogs and bottom sheets.
 * Adapter positions and ViewModel sentence indexes differ by AppConfig2.version, added on one side
 * and subtracted on the other. setupViews must create the adapter before the observers in
 * initialized touch it.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogPlaySentenceData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogPlayingData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogTransLangData
import co.torvalix.lib.common.v2.bean.dialog.PlayList
import co.torvalix.lib.common.v2.bean.dialog.TagListItemBean
import co.torvalix.lib.common.v2.databinding.L10FragmentListBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.compose.dialog.TransStyleDialogItem
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import unnamed.AppConfig2
import unnamed.DialogSentenceAdapter
import unnamed.EventBusPoster
import unnamed.LoadMoreController
import unnamed.ChunkedLogger
import unnamed.ScreenCoordinateUtils
import unnamed.SentenceClickListener

/**
 * rv_list 显示控制：对话的句子，翻译，推荐，音频操作。
 */
abstract class DialogSentenceListFragment : BaseBindingFragment<L10FragmentListBinding>(),
    SentenceClickListener {
    /**
     * Scoped to the host activity, so it is the same instance any other fragment of that activity
     * obtains with activityViewModels.
     */
    private val viewModel: DialogViewModel by activityViewModels()
    lateinit var mAdapterHolder: DialogSentenceAdapter
    private val helper = LoadMoreController()
    private val tag = "DialogSentenceListFragm"

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
     * added again for a new view.
     */
    override fun initialized() {
        val owner = viewLifecycleOwner
        viewModel.playSentenceLive.observe(owner) { sentence -> handlePlaySentence(sentence) }
        viewModel.selectedLangLive.observe(owner) { mAdapterHolder.notifyDataChanged() }

        viewModel.dialogDetailLiveData.observe(owner) { detail ->
            onDetailSelected(detail)
            // The play list from skip data is opened only once, on the first detail that arrives.
            // A null skip data also passes the check, since null differs from "".
            if (playListPending) {
                val skipData = viewModel.skipDataLive.value
                if (skipData?.playListHash != "") {
                    detail.playList?.let { openPlayList(it) }
                    playListPending = false
                }
            }
        }

        viewModel.actionLive.observe(owner) { data ->
            Log.e(tag, "initialized isBigText " + data.isBigText())
            applyTextSize(data)
        }

        viewModel.playListLive.observe(owner) { playList ->
            openPlayList(playList)
        }
    }

    override fun setupViews(view: View) {
        mAdapterHolder = DialogSentenceAdapter(this)
        mBinding.viewListRoot.setBackgroundResource(R.color.color_eaedf6)
        mAdapterHolder.attachRecyclerView(mBinding.rvList)
        // Loads the first batch of recommendations. Later batches come from the scroll listener,
        // which passes false.
        viewModel.dialogRecommend(true)
        setupScrollListeners()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): L10FragmentListBinding {
        return L10FragmentListBinding.inflate(inflater, container, false)
    }


    /**
     * Starts true and is set false on the first finger drag. No shown code sets it back, so
     * automatic scrolling during playback stays off after the user drags the list.
     */
    private var userScrolling = true
    /**
     * Cleared after the first detail whose play list was opened.
     */
    private var playListPending = true
    var selectedPosition = 0
    /**
     * -1 means no alignment is waiting. Otherwise it holds an adapter position that scrollToItem
     * could only bring to the bottom edge.
     */
    private var pendingScrollPosition = -1

    private fun setupScrollListeners() {
        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val firstVisible =
                    layoutManager.findFirstVisibleItemPosition()

                // Finishes a scroll started by scrollToItem's last branch by moving that item's
                // top to the top of the list. For example, pending 12 with the first visible item
                // at 10 gives child 2, and scrolling by its top makes item 12 the first row.
                if (pendingScrollPosition == -1) return
                val offset = pendingScrollPosition - firstVisible
                pendingScrollPosition = -1

                // Skips the alignment if the target is no longer among the attached children.
                if (offset >= 0 && offset < mBinding.rvList.childCount) {
                    val top =
                        mBinding.rvList.getChildAt(offset).top
                    mBinding.rvList.scrollBy(0, top)
                }
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // A downward scroll that can go no further means the bottom was reached. It stops
                // the refresh indicator and asks for the next batch of recommendations.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    mBinding.srListView.isRefreshing = false
                    viewModel.dialogRecommend(false)
                }
            }
        })

        mBinding.rvList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                userScrolling = false
            }
            // Returning false lets the RecyclerView still handle the touch itself.
            false
        }
    }


    fun scrollToItem(adapterPosition: Int) {
        // Any waiting alignment is dropped, and a repeated request for the current position does
        // nothing.
        pendingScrollPosition = -1
        if (selectedPosition == adapterPosition) return
        selectedPosition = adapterPosition
        val layoutManager = mBinding.rvList.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // An item above or at the first visible row is snapped to the top. A visible item is
        // scrolled by its child's top offset. An item below the screen is brought into view and
        // marked pending so the scroll listener can align it to the top.
        when {
            adapterPosition <= first -> mBinding.rvList.scrollToPosition(adapterPosition)
            adapterPosition <= last -> {
                val top = mBinding.rvList.getChildAt(adapterPosition - first).top
                mBinding.rvList.scrollBy(0, top)
            }

            else -> {
                mBinding.rvList.scrollToPosition(adapterPosition)
                pendingScrollPosition = adapterPosition
            }
        }


    }

    /**
     * Big text means 20f and normal text 17f. The size goes to the adapter and to every sentence
     * of the current detail, so rebinding rows keeps it. Without a detail only the adapter is
     * updated.
     */
    private fun applyTextSize(data: LocalDialogActionData) {
        val holder = mAdapterHolder
        Log.e(tag, "mWordHolderList 1 " + data.isBigText())
        if (data.isBigText())
            holder.setWordProgress(20f)
        else
            holder.setWordProgress(17f)
        val detail = viewModel.dialogDetailLiveData.value ?: return
        for (entity in detail.sentenceList) {
            entity.textSize = if (data.isBigText()) 20f else 17f
        }
        mAdapterHolder.notifyDataChanged()
    }

    private fun handlePlaySentence(sentence: LocalDialogPlaySentenceData) {
        val pos = sentence.sentenceIndex
        // A negative index means no sentence is playing, so the translation is hidden instead of
        // updating the playing state.
        val isEmpty = pos < 0
        // Follows playback automatically only while the user has not dragged the list and the play
        // was not started by the user.
        if (userScrolling && !sentence.isUserPlay) {
            scrollToItem(pos + AppConfig2.version)
        }
        val play = LocalDialogPlayingData(
            sentence.playTime, sentence.isUserPlay
        )
        val holder = mAdapterHolder
        if (isEmpty) {
            holder.setTranslationVisible(false)
        } else {
            holder.updatePlaying(play)
        }
    }

    override fun onSentenceClick(adapterPosition: Int) {
        // Converts the adapter position to a sentence index and plays that sentence's cut range.
        // It does nothing if the ViewModel has no sentence there.
        val s = viewModel.getSentence(adapterPosition - AppConfig2.version) ?: return
        onPlayProgress(s.cutStart, s.cutStop)
    }

    override fun onClickPlayWord(adapterPosition: Int, wordIndex: Int, view: View) {
        with(viewModel) {
            getWordToken(
                adapterPosition - AppConfig2.version,
                wordIndex
            )?.let { wordData ->
                EventBusPoster.INSTANCE.postDialogWord(wordData)
                onPlayProgress(wordData.start, wordData.stop)
                // The word dialog opens only when the word has dictionary data and the follow
                // status is already known. The range passed for coordinates runs from
                // AppConfig2.version to the sentence count, falling back to AppConfig2.version
                // when there is no detail. The dialog's callback replays the word's span.
                if (!wordData.dict.isNullOrEmpty()) {
                    val followInfo = viewModel.followStatusLive.value ?: return
                    val ziYuanIndex = AppConfig2.version
                    val yuanSize = viewModel.dialogDetailLiveData.value?.sentenceList?.size
                    val yuanIndex = yuanSize ?: AppConfig2.version
                    val screenCoordinates = ScreenCoordinateUtils.getScreenCoordinatesForRecyclerViewItems(
                        mBinding.rvList,
                        ziYuanIndex,
                        yuanIndex
                    )
                    ChunkedLogger.error(
                        tag,
                        "getScreenCoordinatesForRecyclerViewItems  " + screenCoordinates
                    )

                    DialogUtils.showWords(
                        requireActivity(),
                        wordData.dict,
                        viewModel.dialogHash,
                        false,
                        followInfo,
                        screenCoordinates
                    ) {
                        this@DialogSentenceListFragment.onPlayProgress(wordData.start, wordData.stop)
                    }
                }

            }
        }
    }

    override fun onLangSelected(lang: String) {
        viewModel.switchTransLang(lang)
    }

    override fun onTransLangClick(context: Context, entity: LocalDialogTransLangData) {
        showTransItem(context, entity)
    }

    /**
     * The context must be a BaseRootActivity or the cast throws. The sheet receives this fragment
     * as its listener and the current language, with "" when none is set.
     */
    fun showTransItem(context: Context, item: LocalDialogTransLangData) {
        BottomDialogUtils.showComposeBottomSheet(context as BaseRootActivity) {
            TransStyleDialogItem(
                it,
                this@DialogSentenceListFragment,
                item,
                selectedLang ?: ""
            )
        }
    }

    /**
     * Falls back to "", so it never returns null despite its nullable type.
     */
    override val selectedLang: String?
        get() = viewModel.selectedLangLive.value ?: ""

    override fun getSentenceText(pos: Int): String {
        return viewModel.getTransText(pos - AppConfig2.version)
    }

    override val dialogLang: String
        get() = viewModel.dialogDetailLiveData.value?.dialogLang ?: ""

    override val dialogViewModel: DialogViewModel
        get() = viewModel


    /**
     * Does nothing until a dialog detail is loaded, because the play-list page also needs the
     * dialog hash.
     */
    override fun openPlayList(playList: PlayList) {
        val detail = viewModel.dialogDetailLiveData.value ?: return
        DialogUtils.showPlayListDetail(requireActivity() as AppCompatActivity, playList.hash, detail.dialogHash)
    }

    override fun onTagClick(baseTags: TagListItemBean) {
        val detail = viewModel.dialogDetailLiveData.value ?: return
        PageUtils.openTagsDetail(requireContext(), baseTags, detail.dialogLang)
    }

    override fun requestHashAction(hash: String, status: Boolean, onSuccess: () -> Unit) {
        // status is the current follow state (the creator row passes it); the request asks for the other one.
        viewModel.changeFollowerStatus(hash, !status, onSuccess)
    }


    /**
     * Collects every language from transLangAllList that the detail's langList does not already
     * hold, for example all [en, ja, fr] minus loaded [en] gives [ja, fr]. After the fetch, the
     * translation sheet is reopened from the refreshed detail.
     */
    override fun onClickAppendMoreTransLang() {
        val localDialogDetail = viewModel.dialogDetailLiveData.value ?: return

        val pathList = localDialogDetail.transLangData!!.langList!!


        val arrayList = java.util.ArrayList<String>()
        localDialogDetail.transLangAllList.forEach {
            if (!pathList.contains(it)) {
                arrayList.add(it)
            }
        }

        viewModel.getDialogTranData(localDialogDetail.dialogHash, arrayList) {

            viewModel.dialogDetailLiveData.value?.apply {
                this.transLangData?.let {
                    showTransItem(requireContext(), it)
                }
            }
        }
    }
}
