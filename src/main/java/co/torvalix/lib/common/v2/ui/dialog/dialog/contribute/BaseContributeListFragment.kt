/*
 * Shared behaviour for the contribution list screens. Card clicks reach it through the listener
 * interfaces it implements and become view-model calls, page launches or input UI. Feedback and
 * read-after cards set a target on ContributeFeedViewModel and then open the comment input run by
 * CommentInputViewModel, loading a dialog's sentences once and caching them on the card data.
 * Translation cards either submit a vote or open TransInputDialog, and the response LiveData
 * observed from initialized() closes that dialog or the comment input when a matching tag arrives.
 * Audio state lives in MediaFeedItemAction, which gets the list through attachRecyclerView;
 * subclasses supply refreshList.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.dialog.FeedbackContributeData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterContributeData
import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import co.torvalix.lib.common.v2.databinding.M12FragmentContributeListBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.MediaFeedItemAction
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeFeedViewModel
import unnamed.ContributeFeedbackCallback
import unnamed.ContributeItemListener
import unnamed.ContributeTranslateListener
import unnamed.TopicDialogCallback
import unnamed.TransInputDialog

/**
 * 贡献列表基类
 */
abstract class BaseContributeListFragment : BaseBindingFragment<M12FragmentContributeListBinding>(), TopicDialogCallback, ContributeItemListener,
    ContributeTranslateListener, ContributeFeedbackCallback {

    /**
     * Both view models are scoped to the host activity, so every fragment in that activity reads
     * and writes the same target, response and input state.
     */
    protected val contributeViewModel by activityViewModels<ContributeFeedViewModel>()
    private val commentViewModel by activityViewModels<CommentInputViewModel>()

    // 当前点击的列表项位置
    var clickedPosition = -1
        /**
         * Click handlers set this before their null checks, so it records the tapped position even
         * when the card data turns out to be null.
         */
        private set

    //媒体Feed音频UI控制
    private var mediaFeedAction = MediaFeedItemAction()

    //翻译输入对话框
    private var transInputDialog: TransInputDialog? = null

    //回写内容
    private val resultLauncher = registerStartForActivityResult(ResultHandler)

    //回写内容
    private object ResultHandler : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            result.resultCode
        }
    }

    // 由子类实现列表刷新逻辑
    abstract fun refreshList()


    /**
     * 处理网络请求状态变化，更新进度UI
     * @param data 网络请求状态数据
     */
    private fun handleResponseChange(data: ResponseChangeData<String>) {
        // The progress view follows isLoading on every change. Dismissal only runs while loading
        // or after success, so a failed response leaves the dialog or input open. A null response
        // becomes an empty tag, which matches neither branch.
        updateProgressView(data.isLoading)
        if (data.isLoading || data.isSuccess) {
            val tag = data.response ?: ""
            when (tag) {
                "RESPONSE_TRANS_NEW" -> transInputDialog?.dismiss()
                "RESPONSE_COMPILER" -> commentViewModel.hideInput()
            }
        }
    }

    override fun onClickReadAfter(
        dialogHash: String,
        readAfterHash: String
    ) {
        startRouterActivity(RouteIntents.dialogDetailIntent(dialogHash, 11, readAfterHash))
    }

    /**
     * 判断该位置是否为当前播放音频的位置
     */
    override fun isPlayingAt(position: Int): Boolean {
        // A stored position of -1 triggers a search via findPlayPosition. The result counts only
        // while mResumedFlag is set, so a paused fragment reports no card as playing.
        val playPosition = mediaFeedAction.getPlayPosition().let {
            if (it == -1) mediaFeedAction.findPlayPosition() else it
        }
        return mResumedFlag && position == playPosition
    }

    override fun onClickDialogCommentInput(data: FeedbackContributeData?, position: Int) {
        clickedPosition = position
        // The position is recorded and the target is set before the sentence branch, so both stay
        // valid when the input opens asynchronously.
        data ?: return
        contributeViewModel.setTarget("feedback", data.hash)
        // Sentences are cached on the card itself. A second tap on the same card skips the
        // request, but an empty fetched list leaves the size at 0, so the next tap fetches again.
        if ((data.localSentenceData?.size ?: 0) > 0) {
            // 有本地数据
            showCommentInputView(
                data.hash, data.localDialogLang ?: "", data.localSentenceData ?: arrayListOf()
            )
        } else {
            // 无本地数据，发请求获取
            contributeViewModel.getDialogSentenceData(data.hash) {
                // A null fetch result ends the flow silently, so no input opens.
                if (it == null) return@getDialogSentenceData
                val dialogInfo = it.info
                data.localDialogLang = dialogInfo?.lang ?: ""
                data.localSentenceData = dialogInfo?.sentences
                showCommentInputView(
                    data.hash, data.localDialogLang ?: "", data.localSentenceData ?: arrayListOf()
                )
            }
        }
    }

    override fun onClickRateReadAfter(
        data: ReadAfterContributeData?, position: Int
    ) {
        clickedPosition = position
        data ?: return
        // Read-after cards need their nested dialog; without it nothing happens. The sentence
        // cache lives on that dialog object, not on the card.
        val dialogInfo = data.dialog ?: return
        contributeViewModel.setTarget("readAfter", data.hash)
        if ((dialogInfo.localSentenceData?.size ?: 0) > 0) {
            // 有本地数据
            showCommentInputView(
                dialogInfo.hash, dialogInfo.localDialogLang ?: "",
                dialogInfo.localSentenceData ?: arrayListOf(), data.reader
            )
        } else {
            // 无本地数据，发请求获取
            contributeViewModel.getDialogSentenceData(dialogInfo.hash) {
                if (it == null) return@getDialogSentenceData
                val localInfo = it.info
                dialogInfo.localDialogLang = localInfo?.lang ?: ""
                dialogInfo.localSentenceData = localInfo?.sentences
                // The reader is passed on so the comment input is opened for that reader's
                // recording.
                showCommentInputView(
                    dialogInfo.hash, dialogInfo.localDialogLang ?: "",
                    dialogInfo.localSentenceData ?: arrayListOf(), data.reader
                )
            }
        }
    }


    /**
     * 点击贡献记录用户头像
     * @param userHash 用户哈希值
     */
    override fun onClickUser(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    /**
     * 翻译卡片 "换一段"：该位置的任务换成另一段
     */
    override fun onPageChanged(position: Int) {
        contributeViewModel.replaceTranslateItem(position)
    }

    override fun onClickTrans(
        position: Int, localInPage: Int, data: TranslationContributeData?
    ) {
        data ?: return
        // localInPage is written onto the data before it goes into the "ENTER_DATA" extra, so the
        // launched activity receives it with the rest of the card.
        data.localInPage = localInPage
        resultLauncher.launch(Intent(requireContext(), TranslateContributeActivity::class.java).apply {
            putExtra("ENTER_DATA", data)
        })
    }


    /**
     * 点击贡献记录内的对话观看对话详情
     * @param dialogHash 对话哈希值
     */
    override fun onOpenDialogDetail(dialogHash: String) {
        startRouterActivity(RouteIntents.dialogDetailIntent(dialogHash, 2))
    }

    /** The contribute cards have no like button: nothing to do. */
    override fun onClickDialogLiked(dialogHash: String, lastLikedState: Int) {
    }


    /*点击对话下翻译行修改翻译状态*/
    override fun onClickChangeTransStatus(
        position: Int, data: TranslationContributeData?, transHash: String, upFlag: Boolean
    ) {
        clickedPosition = position
        data ?: return
        contributeViewModel.setTarget("translation", data.hash)
        // The callback's argument is a line index. For an up-vote the list is reloaded; otherwise
        // the input dialog opens for that line so a new translation can be entered.
        contributeViewModel.submitTranslate(data, transHash, upFlag) { i ->
            if (upFlag) {
                refreshList()
            } else {
                showTransInputDialog(data, i)
            }
        }
    }

    /**
     * 打开翻译详情页
     */
    override fun onClickTransDetail(dialogHash: String, toLang: String) {
        startRouterActivity(RouteIntents.transDetailIntent(dialogHash, toLang))
    }

    override fun onPause() {
        super.onPause()
        // Audio is stopped whenever the fragment leaves the foreground, which also makes
        // isPlayingAt report false.
        pauseAllMediaItem()
    }

    /**
     * 将列表绑定到媒体Feed音频控制
     */
    fun attachRecyclerView(view: RecyclerView) {
        mediaFeedAction.attachListView(view)
    }

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): M12FragmentContributeListBinding {
        return M12FragmentContributeListBinding.inflate(inflater, group, false)
    }

    /**
     * Built-in load-more is off: ContributeTaskFragment pages with its own LoadMoreController.
     */
    fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * 显示翻译输入对话框
     * @param data 翻译数据
     * @param lineIndex 行索引
     */
    private fun showTransInputDialog(data: TranslationContributeData, lineIndex: Int) {
        // 销毁旧对话框
        if (transInputDialog?.isShowing == true) transInputDialog?.dismiss()
        // The old dialog is dismissed and dropped first, so the field holds at most one dialog.
        // handleResponseChange dismisses through this field, so it always reaches the newest one.
        transInputDialog = null
        val callback = object : TransInputDialog.Callback {
            override fun onClickSubmitTrans(text: String) {
                // Submitting goes through the login check; the view model is called only from
                // inside that block.
                LoginUtils.requireLogin {
                    // 提交新翻译
                    contributeViewModel.submitNewTrans(data, lineIndex, text)
                }
            }
        }
        transInputDialog = TransInputDialog(requireContext(), callback)
        // Every dismissal triggers a list reload, whether by the user, by a response tag or by
        // replacing this dialog.
        transInputDialog?.setOnDismissListener {
            // 强刷列表
            refreshList()
        }
        // The header shows the target language's display name resolved from data.langTo.
        transInputDialog?.setLangName(DataAss.getStringLangName(requireContext(), data.langTo))
        transInputDialog?.show()
    }

    /**
     * 显示点评输入界面
     * @param dialogHash 对话哈希值
     * @param lang 语言代码
     * @param sentences 对话句子数据
     */
    fun showCommentInputView(dialogHash: String, lang: String,
                             sentences: ArrayList<TorvalixDialogSentenceData>, reader: SimpleUserNetResponse? = null) {
        // Order matters: playback stops, any previous comment is cleared, input starts for the
        // dialog's sentences, and then the input mode is set with the optional reader.
        pauseAllMediaItem()
        commentViewModel.updateComment(null)
        commentViewModel.startInput(dialogHash, lang, sentences)
        commentViewModel.updateInputMode(0, arrayListOf<SimpleUserNetResponse>(), reader, -1)
    }

    /**
     * 修改第一次加载贡献动效显示隐藏
     */
    fun updateFirstLoadingAnim(showFlag: Boolean) {
        runSafely {
            // Visibility and animation change together, so the loading animation only runs while
            // the group is shown; the drawable is expected to be an AnimationDrawable.
            mBinding.groupLoading.visibility = if (showFlag) View.VISIBLE else View.GONE
            val animDrawable = mBinding.viewLoadingAnim.drawable as AnimationDrawable
            if (showFlag) animDrawable.start() else animDrawable.stop()
        }
    }

    /**
     * 暂停播放所有音频，刷新监听中的播放状态
     */
    fun pauseAllMediaItem() {
        runSafely {
            mediaFeedAction.updatePlayState(false)
        }
    }

    override fun initialized() {
        // Observing with viewLifecycleOwner ties response handling to the view's lifetime, so no
        // handler runs after the view is destroyed.
        contributeViewModel.response.observe(viewLifecycleOwner) { handleResponseChange(it) }
    }

    override fun getNativeLang(): String {
        // The native language comes from the shared activity-scoped view model.
        return contributeViewModel.nativeLang
    }
}
