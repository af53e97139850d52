/*
 * Shows a translation-contribution screen. It reads a TranslationContributeData extra, lists its
 * sentences in a RecyclerView with a row of page dots, and plays the dialog's media above the
 * list. contributeData is only assigned in verifyExtras, so that call must come before initialized
 * or refreshContent read it. Submissions from the adapter's Listener callbacks or from
 * TransInputDialog go to ContributeDetailViewModel, and its result LiveData drives
 * onTransResponse. Playback ticks are forwarded to DialogViewModel together with the seeking flag,
 * so the sentence being played can be tracked.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import co.torvalix.lib.common.v2.databinding.M12ActivityContributeTranslateBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.DialogMediaPlayerAction
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Listener
import unnamed.TransInputDialog
import unnamed.TranslationSentenceAdapter

/**
 * 翻译贡献页面
 */
@AndroidEntryPoint
class TranslateContributeActivity : Hilt_TranslateContributeActivity<M12ActivityContributeTranslateBinding>(),
    Listener {
    private lateinit var contributeData: TranslationContributeData
    private lateinit var transAdapterHolder: TranslationSentenceAdapter
    private lateinit var mediaPlayerAction: DialogMediaPlayerAction
    /**
     * Stays -1 until showMediaDetail copies the loaded detail's type. onComplete only plays clips
     * for 1 or 2, so nothing plays before the detail arrives.
     */
    private var mediaType: Int = -1
    private val dialogViewModel by viewModels<DialogViewModel>()
    private val contributeDetailViewModel by viewModels<ContributeDetailViewModel>()
    /**
     * Set true when onComplete starts a clipped range, and cleared by a delayed task. Every
     * progress tick passes it to updatePlaySentence.
     */
    private var seeking: Boolean = false

    private val mediaPlayListener = object : DialogMediaPlayerAction.PlaybackCallback() {
        override fun onPlayComplete() {
            // Completion and pause both clear the played sentence, so no row stays marked once
            // playback stops.
            dialogViewModel.clearPlaySentence()
        }

        override fun onProgress(progress: Int, current: Long, total: Long) {
            runSafely({ dialogViewModel.updatePlaySentence(current, seeking) })
        }

        override fun onPlayPause() {
            dialogViewModel.clearPlaySentence()
        }
    }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dots are refreshed only after a drag or fling settles, not on every scroll step.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            updateDotSelection()
        }
    }

    /** 滚动到下一条未翻译的句子，找不到时从头查找 */
    private fun scrollToUntranslated() {
        val dialogEntity = contributeData
        val transSentenceArray = dialogEntity.sentences ?: arrayListOf()

        (mBinding.rvTransList.layoutManager as LinearLayoutManager).also { manager ->
            val first = manager.findFirstVisibleItemPosition()
            // -1 means no sentence with localStatus 0 has been found yet.
            var position = -1
            // Searches forward from the first visible row, then wraps to the rows above it. For
            // example, with 5 sentences, first visible 3 and only index 1 at status 0, the first
            // loop finds nothing and the second picks 1.
            for (index in first until transSentenceArray.size) {
                val item = transSentenceArray[index]
                if (item.localStatus != 0) continue
                position = index
                break
            }
            if (position == -1) {
                for (index in 0 until first) {
                    val item = transSentenceArray[index]
                    if (item.localStatus != 0) continue
                    position = index
                    break
                }
            }
            // When no sentence has status 0, the list is left where it is.
            if (position == -1)
                return
            mBinding.rvTransList.smoothScrollToPosition(position)
        }
    }

    override fun onError(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    override fun onResult(transHash: String, isNew: Boolean) {
        // The callback receives a line index. When isNew is false, the input dialog opens for that
        // line; otherwise the rows are redrawn and the list moves to the next status-0 sentence.
        contributeDetailViewModel.submitTranslate(contributeData, transHash, isNew) { index ->
            if (!isNew) showTransInputDialog(contributeData, index)
            else transAdapterHolder.notifyDataChanged().also { scrollToUntranslated() }
        }
    }


    /**
     * Only one dialog is held at a time; showTransInputDialog replaces it.
     */
    private var transInputDialog: TransInputDialog? = null

    /** 翻译件动态spot数量 */
    private fun updateDotIndicator(count: Int) {
        mBinding.llTransDot.removeAllViews()
        // Zero or one sentence shows no dots. Otherwise there is one dot per sentence, so dot i
        // matches list position i in updateDotSelection.
        if (count < 2) return
        repeat(count) {
            ImageView(mBinding.root.context).also { image ->
                mBinding.llTransDot.addView(image)
                image.setImageResource(R.drawable.l10_selected_page_dot_0204_05)
                // The params are read after addView, because LinearLayout supplies its own
                // LayoutParams on add, which the cast relies on. Margins are raw pixels.
                image.layoutParams.let { it as LinearLayout.LayoutParams }
                    .setMargins(5, 0, 5, 0)
            }
        }
    }

    private fun showTransInputDialog(data: TranslationContributeData, lineIndex: Int) {
        // A dialog still showing is closed first, so only one stays on screen; its dismiss
        // listener also redraws the rows.
        transInputDialog?.run { if (this.isShowing) dismiss() }
        transInputDialog = null
        transInputDialog = TransInputDialog(this, object : TransInputDialog.Callback {
            override fun onClickSubmitTrans(transString: String) {
                // The submit only runs inside requireLogin's block. Its outcome comes back through
                // contributeDetailViewModel.result, not here.
                LoginUtils.requireLogin {
                    contributeDetailViewModel.submitNewTrans(data, lineIndex, transString)
                }
            }
        }).also { dialog ->
            dialog.setOnDismissListener {
                // The rows are redrawn on every close, whether or not anything was submitted.
                transAdapterHolder.notifyDataChanged()
            }
        }
        // The dialog is labelled with the target language (langTo), while the page title uses
        // langFrom.
        val langName = DataAss.getStringLangName(this, data.langTo)
        transInputDialog?.setLangName(langName)
        transInputDialog?.show()
    }

    private fun onTransResponse(data: ResponseChangeData<String>) {
        updataLoadingStatus(data.isLoading)
        // Only finished failures stop here. Loading states still pass, but work is done only for
        // the RESPONSE_TRANS_NEW action name.
        if (!data.isLoading && !data.isSuccess) return
        val actionName = data.response ?: ""
        when (actionName) {
            "RESPONSE_TRANS_NEW" -> {
                // Closing the dialog triggers its dismiss listener, which redraws the rows, before
                // the list moves to the next status-0 sentence.
                transInputDialog?.dismiss()
                scrollToUntranslated()
            }
        }
    }

    /** 播放第一条可见句子的片段，播放期间标记为 seeking */
    override fun onComplete() {
        val layoutManager = mBinding.rvTransList.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // The first visible position is read before the type check, but no clip is played for any
        // type other than 1 or 2.
        if (mediaType != 1 && mediaType != 2) return
        val sentence = dialogViewModel.getSentence(firstVisible) ?: return
        mediaPlayerAction.playRange(sentence.cutStart, sentence.cutStop)
        seeking = true
        // The reset delay is the clip length plus 50, in postDelayed milliseconds. For example,
        // cutStart 1200 and cutStop 3400 give 2250.
        Runnable { seeking = false }.also { task ->
            val time = sentence.cutStop - sentence.cutStart + 50
            mBinding.tvTransTitle.postDelayed(task, time)
        }
    }

    /** 展示媒体info */
    private fun showMediaDetail(detail: LocalDialogDetail) {
        mediaType = detail.mediaType
        // A missing creator becomes an empty hash. autoPlayFlag is forced false on every bind.
        val mediaData = LocalDialogMediaData(
            detail.dialogHash,
            detail.mediaType,
            detail.creatorUser?.hash ?: ""
        ).also { m ->
            m.bkgColor = detail.bkgColor
            m.autoPlayFlag = false
        }
        mediaPlayerAction.bindMedia(mediaData)
    }

    override fun onPause() {
        super.onPause()
        // The player is detached on every pause and reattached in onResume.
        mediaPlayerAction.onDetach()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayerAction.onAttach()
    }

    /** 根据当前view位置更新selected状态 */
    private fun updateDotSelection() {
        val currentPosition =
            (mBinding.rvTransList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val dotLinear = mBinding.llTransDot
        // NO_POSITION (-1) from an empty or unlaid list is clamped to 0, so the first dot is
        // selected. With no dots the loop does nothing.
        val realPosition = if (currentPosition < 0) 0 else currentPosition
        for (i in 0 until dotLinear.childCount) {
            val dotViewItem = dotLinear.getChildAt(i)
            dotViewItem.isSelected = realPosition == i
        }
    }

    override fun initialized() {
        dialogViewModel.getDialogDetail4Simple(contributeData.hash)
        // The detail request is issued before observing; LiveData still delivers a value set
        // earlier once the observer is active.
        dialogViewModel.dialogDetailLiveData.observe(this) { detail ->
            runSafely({ showMediaDetail(detail) })
        }
        contributeDetailViewModel.result.observe(this) { data -> onTransResponse(data) }
        // The list is filled from the extra right away, without waiting for the media detail.
        refreshContent()
    }

    private fun refreshContent() {
        val langFromName = DataAss.getStringLangName(mBinding.root.context, contributeData.langFrom)
        val langTitle = mBinding.root.context.getString(R.string.contribute_translate_title)
        mBinding.tvTransTitle.text = String.format(langTitle, langFromName)
        val dialogEntity = contributeData
        // A null sentence list becomes empty, giving no rows and no dots.
        val transSentenceArray = dialogEntity.sentences ?: arrayListOf()
        transAdapterHolder.setItems(transSentenceArray)
        updateDotIndicator(transSentenceArray.size)
        updateDotSelection()
    }

    override fun setupViews() {
        mBinding.includeTopBar.tvTopTitle.text =
            getString(R.string.contribute_translate_detail_title)
        val sizeFull = resources.displayMetrics.widthPixels
        // The media view takes the full screen width at 16:9 with integer division. For example, a
        // width of 1080 gives a height of 607.
        val sizeHeight = sizeFull * 9 / 16
        mediaPlayerAction = DialogMediaPlayerAction(mBinding.includeMedia).apply {
            setViewSize(sizeFull, sizeHeight)
            setCallback(mediaPlayListener)
        }

        // The adapter is given this activity, which implements Listener; its onResult, onError and
        // onComplete are defined here.
        transAdapterHolder = TranslationSentenceAdapter(true, this).also { adapter ->
            adapter.attach(mBinding.rvTransList)
        }
        mBinding.rvTransList.addOnScrollListener(scrollListener)
    }

    override fun verifyExtras(): Boolean {
        // 只接受类型完全一致的数据
        val originalData =
            intent?.extras?.takeIf { it.containsKey("ENTER_DATA") }?.getSerializable("ENTER_DATA")
                ?.takeIf { it.javaClass == TranslationContributeData::class.java } as? TranslationContributeData
                ?: return false
        // Missing extras, a value of any other exact class (subclasses included), or an empty hash
        // all return false. contributeData is still assigned when only the hash is empty.
        contributeData = originalData
        return TextUtils.isEmpty(originalData.hash).not()
    }

    override fun getViewBinding() = M12ActivityContributeTranslateBinding.inflate(layoutInflater)
}
