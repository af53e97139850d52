/*
 * Hosts the comment input panel, which has a text mode, a quote mode where words are picked from
 * sentences, and a hold-to-record audio mode. It shares CommentInputViewModel with its activity.
 * The action LiveData drives applyInputData, which resets the panel and opens one of the modes,
 * and the comment LiveData drives the reply header. Input text, mentions, quote words and recorded
 * audio are held by CommentInputHelper, and this fragment keeps the views in step with it.
 * setupViews must run before any action or click reaches the fragment, because inputHelper is
 * lateinit and almost every path reads it.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.Manifest
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.media.util.RecordUtil
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.LocalQuoteAudioData
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import co.torvalix.lib.common.v2.bean.common.UserFeelingStatus
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentInputActionData
import co.torvalix.lib.common.v2.databinding.M12FragmentCommentInputBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import unnamed.AudioTouchListener
import unnamed.CommentInputHelper
import unnamed.CommentItemCallback
import unnamed.InputHelper
import unnamed.Logger
import unnamed.NotificationIntents
import unnamed.SentenceQuoteAdapter
import unnamed.SentenceQuoteViewHolder
import unnamed.SwappableList
import unnamed.UserInfoItemRegistry
import unnamed.UserInfoContext

/**
 * The adapters are built with this fragment as their callback, so item clicks, quote swaps,
 * visibility checks and labels are all answered by the overrides below.
 */
class CommentInputFragment : BaseBindingFragment<M12FragmentCommentInputBinding>(),
    CommentItemCallback,
    SwappableList, UserInfoContext,
    AudioMediaPlayer.PlaybackListener {
    /**
     * Scoped to the activity, so state set here is shared with anything else in the same activity
     * that uses this view model.
     */
    private val viewModel: CommentInputViewModel by activityViewModels()

    private val tag = "CommentInputFragment"

    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inputHelper: CommentInputHelper
    private val userAdapter = UserInfoItemRegistry(this)
    private val sentenceAdapter = SentenceQuoteAdapter(this)

    /**
     * Copy of the latest action's supportUsers, which refreshUserList filters before handing the
     * result to userAdapter.
     */
    private val supportUsers = ArrayList<UserInfoNetResponse>()
    /**
     * Starts true so the refreshUserList(false) call in applyInputData gets past the early return
     * and hides the list the first time.
     */
    private var userListVisible = true
    private var feelingStatus: UserFeelingStatus = UserFeelingStatus.None

    /**
     * Renewed each time quote mode opens and passed to inputHelper, so the quote words it stores
     * are tied to the current quote session.
     */
    private var quoteTag = ""

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is created.
     */
    private val recordPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onAudioPermissionResult(granted)
    }
    /**
     * On return from the settings screen, switchToAudioMode(true) checks the permission again and
     * shows the dialog again if it is still missing.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        switchToAudioMode(true)
    }

    /**
     * True from press start until stopAudioRecord; while true, the audio close button and the top
     * back area are ignored.
     */
    private var audioRecording = false
    private var audioPlayer: AudioMediaPlayer? = null
    /**
     * Lets the first denial show the permission dialog again; any denial after that opens the
     * settings screen instead.
     */
    private var audioPermissionAsked = false

    override fun initialized() {
        audioPlayer = AudioMediaPlayer(this).apply {
            initAudioListener()
        }
        viewModel.action.observe(viewLifecycleOwner) {
            applyInputData(it)
        }
        viewModel.comment.observe(viewLifecycleOwner) {
            if (it == null) {
                bindReplyTitle(null)
            } else {
                bindReplyTitle(it)
            }
        }
    }

    /**
     * Adds the picked user to the input through inputHelper, then hides the suggestion list.
     */
    override fun onUserClick(data: UserInfoNetResponse) {
        inputHelper.addLocalCreate(data)
        refreshUserList(false)
    }

    override fun onPause() {
        // Recording is stopped and playback paused before super.onPause, so neither carries on
        // while the fragment is paused.
        stopAudioRecord()
        audioPlayer?.pauseMedia()
        super.onPause()
    }

    override fun setupViews(view: View) {
        // The helper calls userListAfterChanged when its user list changes, and that reopens the
        // filtered suggestion list.
        inputHelper = CommentInputHelper(
            inputView = mBinding.etInput,
            callback = this,
            userListAfterChanged = {
                refreshUserList(showAfter = true)
                true
            }
        )
        mBinding.run {
            ivSentenceText.setOnClickListener(clickListener)
            ivSentenceDelete.setOnClickListener(clickListener)
            tvSentenceCancel.setOnClickListener(clickListener)
            ivAudioClose.setOnClickListener(clickListener)
            ivAudioRecord.setOnTouchListener(audioTouchListener)
            audioRecord.setOnRecordListener(recordListener)
            ivTextSubmit.setOnClickListener(clickListener)
            ivTextAudio.setOnClickListener(clickListener)
            ivTextQuote.setOnClickListener(clickListener)
            tvReplyClear.setOnClickListener(clickListener)

            viewTopBack.setOnClickListener(clickListener)
        }
        // These start visible, but the first updateSubmitState hides the submit icon while the
        // input is blank.
        mBinding.ivTextSubmit.isVisible = true
        mBinding.ivTextAudio.isVisible = true
        mBinding.ivTextQuote.isVisible = true

        userAdapter.attachRecyclerView(mBinding.rvUserList)
        sentenceAdapter.attachRecyclerView(mBinding.rvSentenceList)
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Recomputes the cancel texts and the submit button on every edit.
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
    }

    override fun swapItems(i: Int, j: Int) {
        // Adapter position i maps to sentence index i - 1, the same offset used by isVisibleAt and
        // canSwap, and j is passed unchanged. A null result from selectWord leaves the quote
        // untouched.
        val value = viewModel.selectWord(i - 1, j) ?: return
        inputHelper.updateQuoteWord(value, quoteTag)
        sentenceAdapter.notifyDataChanged()
    }

    /**
     * Turns a quote selection into a playback range. For example, sentenceStart 0, wordStart 2,
     * sentenceEnd 1 and wordEnd 0 give startTime = sentences[0].wordTokens[2].start and endTime =
     * sentences[1].wordTokens[0].stop. Any index out of range leaves its time at -1, and nothing
     * plays.
     */
    override fun onQuoteSelected(quoteData: LocalQuoteWordData) {
        val action = viewModel.action.value ?: return
        val sentenceList = action.supportSentences ?: return

        var startTime = -1L
        var endTime = -1L

        // Both sentence indices are checked first so that the get calls below cannot go out of
        // bounds.
        val canPlay =
            quoteData.sentenceStart >= 0 && quoteData.sentenceStart < sentenceList.size
                    && quoteData.sentenceEnd >= 0 && quoteData.sentenceEnd < sentenceList.size
        val currentSentenceList = if (canPlay) sentenceList else null

        currentSentenceList?.apply {
            val tempTokenList = get(quoteData.sentenceStart).wordTokens
            val playRange =
                quoteData.wordStart >= 0 && quoteData.wordStart < tempTokenList.size

            val tempTokenList1 = if (playRange) tempTokenList else null
            startTime = tempTokenList1?.get(quoteData.wordStart)?.start ?: -1
            val tempTokenList2 = get(quoteData.sentenceEnd).wordTokens

            val playRange2 =
                quoteData.wordEnd >= 0 && quoteData.wordEnd < tempTokenList2.size
            val tempTokenList3 = if (playRange2) tempTokenList2 else null
            endTime = tempTokenList3?.get(quoteData.wordEnd)?.stop ?: -1
        }
        // Plays only when both the word start and the word end were found.
        if (startTime != -1L && endTime != -1L) {
            viewModel.playQuote(startTime, endTime)
        }
    }

    override fun onUserClick(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    /**
     * Acts as a toggle. Quote playback is paused first; if this same path is already playing it is
     * paused, otherwise the current media is paused and the new path is played.
     */
    override fun onMediaPathSelected(mediaPath: String) {
        viewModel.pauseQuote()
        val existsPlayer = audioPlayer?.takeIf {
            (it.isPlaying() && (it.fileUri ?: "") == mediaPath)
        }
        if (existsPlayer != null) {
            existsPlayer.pauseMedia()
        } else {
            audioPlayer?.pauseMedia()
            audioPlayer?.play(requireContext(), mediaPath)
        }
    }

    override fun onPlaybackChanged(isPlaying: Boolean, position: Int) {
        // When playback stops, an empty uri and position -1 clear the play state in the helper.
        val uri = if (isPlaying) audioPlayer?.fileUri ?: "" else ""
        val pos = if (isPlaying) position else -1
        inputHelper.updatePlayState(uri, pos)
    }

    private val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.iv_sentence_text, R.id.tv_sentence_cancel -> switchToQuoteMode(false)
            R.id.iv_sentence_delete -> {
                // Clears the helper, then stores whatever it now reports for the current quoteTag,
                // so the view model and the sentence list stay in step.
                inputHelper.reset()
                viewModel.setQuote(inputHelper.quoteWordFor(quoteTag))
                sentenceAdapter.notifyDataChanged()
            }

            R.id.iv_audio_close -> {
                if (!audioRecording) switchToAudioMode(false)
            }

            R.id.iv_text_quote -> switchToQuoteMode(true)
            R.id.iv_text_audio -> switchToAudioMode(true)
            R.id.iv_text_submit -> {
                Logger.error(tag, "iv_text_submit 1")
                // Submission runs only inside the login check, and sends the helper's text
                // together with its media files.
                LoginUtils.requireLogin {
                    Logger.error(tag, "iv_text_submit 2")
                    viewModel.submitInput(inputHelper.commentText(), inputHelper.mediaFileList())
                }

            }

            R.id.tv_reply_clear -> {
                // The comment is read before it is cleared so that its localCreate can still be
                // removed from the input.
                val currentComment = viewModel.comment.value
                viewModel.updateComment(null)
                currentComment?.localCreate?.let { inputHelper.removeLocalCreate(it) }
            }

            R.id.view_top_back -> {
                if (!audioRecording) viewModel.hideInput()
            }
        }
    }

    private val audioTouchListener = object : AudioTouchListener() {
        override fun onPressStart() {
            audioRecording = true
            mBinding.run {
                // Recording starts with the view model's recordState, and the duration label
                // starts blank until the first onProgress.
                val recordState = viewModel.recordState
                tvAudioDuration.text = ""
                tvAudioDuration.isVisible = true
                audioRecord.isVisible = true
                audioRecord.startRecording(recordState)
                ivAudioRecord.isSelected = true
            }
        }

        override fun onPressEnd() {
            stopAudioRecord()
        }
    }

    fun stopAudioRecord() {
        // Guard makes repeated calls harmless; both onPressEnd and onPause reach this method.
        if (!audioRecording) return
        audioRecording = false
        mBinding.run {
            audioRecord.stopRecording()
            ivAudioRecord.isSelected = false
            tvAudioDuration.text = ""
            tvAudioDuration.isGone = true
            audioRecord.isGone = true
        }
    }

    private val recordListener = object : RecordUtil.RecordListener {
        override fun onProgress(recordPath: String, duration: Long) {
            // duration is in milliseconds and is cut to whole seconds, so 4500 shows as 4".
            mBinding.tvAudioDuration.text = "${duration / 1000}\""
        }

        override fun onSegmentSaved(recordPath: String, duration: Long) {
            // A saved segment becomes the quote audio, and leaving audio mode turns the toolbar
            // back on.
            val data = LocalQuoteAudioData(recordPath, duration)
            inputHelper.setQuoteAudio(data)
            switchToAudioMode(false)
        }
    }

    fun applyInputData(data: LocalCommentInputActionData) {
        // A hide action only hides the keyboard; users, sentences and text are left as they are.
        if (data.hideFlag) {
            InputHelper.hideKeyboard(listOf(mBinding.etInput))
            return
        } else if (data.supportRatingUser != null) {
            mBinding
        }
        supportUsers.clear()
        supportUsers.addAll(data.supportUsers)
        refreshUserList(false)

        sentenceAdapter.setSentences(data.supportSentences)

        // Clearing the text also disables submit, until updateSubmitState runs at the end.
        mBinding.etInput.setText("")
        mBinding.ivTextSubmit.isEnabled = false
        // Puts the reply target back into the cleared input as a mention.
        viewModel.comment.value?.localCreate?.let { inputHelper.addLocalCreate(it) }

        // inputMode 1 opens quote mode with the audio views hidden, 2 opens audio mode with the
        // quote views hidden, and any other value hides both panels and re-enables the toolbar,
        // because hideFlag is false by this point.
        when (data.inputMode) {
            1 -> {
                mBinding.run {
                    groupAudio.isGone = true
                    tvAudioCancel.isGone = true
                }
                switchToQuoteMode(true)
            }

            2 -> {
                mBinding.run {
                    groupSentence.isGone = true
                    llFmciInputSendReadAfter.isGone = true
                    tvSentenceCancel.isGone = true
                }
                switchToAudioMode(true)
            }

            else -> {
                mBinding.run {
                    groupSentence.isGone = true
                    llFmciInputSendReadAfter.isGone = true
                    tvSentenceCancel.isGone = true

                    groupAudio.isGone = true
                    tvAudioCancel.isGone = true
                }
                setToolbarEnabled(!data.hideFlag)
            }
        }
        updateSubmitState()
    }

    /**
     * Does nothing when visibility would not change. Showing rebuilds the list without users
     * already in the input; for example, supportUsers A, B, C with B mentioned gives A, C. Hiding
     * keeps the adapter items as they were.
     */
    fun refreshUserList(showAfter: Boolean) {
        if (userListVisible == showAfter) return
        userListVisible = showAfter
        if (showAfter) {
            // The map only serves as a set of the hashes already in the input.
            val afterUserHashSet = inputHelper.userHashes().associateWith { 1 }
            val usList = kotlin.collections.ArrayList<UserInfoNetResponse>()
            supportUsers.forEach {
                val afterStatus = afterUserHashSet[it.hash]
                if (afterStatus == 1) return@forEach
                usList.add(it)
            }
            userAdapter.setItems(usList)
        }

        val count = userAdapter.itemCount()
        // The list is shown only when it is asked for and has at least one item.
        mBinding.rvUserList.isVisible = (showAfter && count > 0)
    }

    fun switchToQuoteMode(show: Boolean) {
        // The toolbar is off while quote mode is open and back on when it closes.
        setToolbarEnabled(!show)
        if (show) {
            // A new tag, such as "TAG_" followed by the current millis, starts a new quote session
            // together with a cleared input and a null quote.
            quoteTag = "TAG_${System.currentTimeMillis()}"
            inputHelper.resetInput()
            viewModel.setQuote(null)
            sentenceAdapter.notifyDataChanged()
            mBinding.etInput.setHint(R.string.comments_quote_placeholder)
        }
        mBinding.groupSentence.isVisible = show
        mBinding.llFmciInputSendReadAfter.isVisible = show
        mBinding.tvSentenceCancel.isVisible = show
        if (!show) return
        if (!AppGlobals.appPre.showCommentQuoteWordTip) return
        // Posted so the list has been laid out before its visible children are read.
        mBinding.rvSentenceList.post { showQuoteWordTip() }
    }

    /**
     * Shows the tip under the first visible sentence row, only when the list has at least two
     * items. The pop closes itself after 3000 ms, and the preference is cleared only after a
     * successful show, so the tip appears once.
     */
    fun showQuoteWordTip() {
        val manager = mBinding.rvSentenceList.layoutManager as LinearLayoutManager
        val start = manager.findFirstVisibleItemPosition()
        val end = manager.findLastVisibleItemPosition()
        if (sentenceAdapter.itemCount() <= 1) return
        var targetView: View? = null
        // i is a child index among the attached views, which is what getChildAt expects, not an
        // adapter position.
        for (i in 0..end - start) {
            val holder = getSentenceHolder(manager, i)
            if (holder != null) {
                targetView = holder.sentenceView
                break
            }
        }
        if (targetView == null) return
        val pop = CommentQuoteWordTipPop(requireContext())
        pop.showAsDropDown(targetView)
        CoroutinesTask().launchDelayRequest(3 * 1000L) { pop.dismiss() }
        AppGlobals.appPre.showCommentQuoteWordTip = false
    }

    /**
     * Returns null when there is no child at that index or when the child's holder is not a
     * sentence holder.
     */
    fun getSentenceHolder(manager: LinearLayoutManager, index: Int): SentenceQuoteViewHolder? {
        val child = manager.getChildAt(index) ?: return null
        val recycled = mBinding.rvSentenceList.getChildViewHolder(child) ?: return null
        return recycled as? SentenceQuoteViewHolder
    }

    fun switchToAudioMode(show: Boolean) {
        // Without microphone permission, opening audio mode shows the permission dialog instead
        // and leaves the current mode as it is; hiding the mode needs no permission.
        if (show && !PermissionUtil.hasRecordAudioPermission(requireContext())) {
            showRecordPermissionDialog()
            return
        }
        if (show) {
            inputHelper.resetInput()
            mBinding.etInput.setHint(R.string.comments_audio_placeholder)
        }
        setToolbarEnabled(!show)
        mBinding.groupAudio.isVisible = show
        mBinding.tvAudioCancel.isVisible = show
        // The duration label and the record view are reset on every switch, so a new hold starts
        // from a clean state.
        mBinding.tvAudioDuration.text = ""
        mBinding.tvAudioDuration.isVisible = false
        mBinding.audioRecord.isVisible = false
    }

    fun showRecordPermissionDialog() {
        val dialog = RecordPermissionDialog(
            requireContext(),
            object : RecordPermissionDialog.ActionListener {
                // Only the microphone action has any effect; it asks for RECORD_AUDIO, and the
                // answer arrives in onAudioPermissionResult.
                override fun onMicClick() {
                    recordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }

                override fun onCameraClick() = Unit
            }
        )

        dialog.updatePermissionState(false, true, false)
    }

    /**
     * If granted, audio mode opens. On the first denial, switchToAudioMode runs again and shows
     * the dialog again because the permission is still missing. Any later denial opens the
     * settings screen.
     */
    fun onAudioPermissionResult(granted: Boolean) {
        if (granted) {
            switchToAudioMode(true)
        } else if (!audioPermissionAsked) {
            audioPermissionAsked = true
            switchToAudioMode(true)
        } else {
            settingsLauncher.launch(NotificationIntents.settingsIntent(requireContext()))
        }
    }

    fun setToolbarEnabled(enabled: Boolean) {
        mBinding.run {
            ivTextSubmit.isGone = !enabled
            ivTextAudio.isGone = !enabled
            ivTextQuote.isGone = !enabled
            // Disabling the input also hides the keyboard, and enabling it restores the default
            // hint and shows the keyboard.
            etInput.isEnabled = enabled
            if (enabled) {
                etInput.setHint(R.string.comments_newcomment)
                InputHelper.showKeyboard(etInput)
            } else {
                InputHelper.hideKeyboard(listOf(etInput))
            }
        }
    }

    fun bindReplyTitle(comment: CommentNetData?) {
        // The header is shown only for a reply, and the name falls back to an empty string when
        // the comment or its creator is absent.
        mBinding.groupReply.isVisible = (comment != null)
        mBinding.tvReplyTitle.text = String.format(
            mBinding.root.context.getString(R.string.comments_reply_label),
            comment?.localCreate?.name ?: ""
        )
    }

    private fun updateSubmitState() {
        mBinding.run {
            tvSentenceCancel.text = inputHelper.cancelText()
            // LinkMovementMethod makes links inside the cancel text and the input respond to taps.
            tvSentenceCancel.movementMethod = LinkMovementMethod.getInstance()
            tvAudioCancel.text = inputHelper.cancelText()

            etInput.movementMethod = LinkMovementMethod.getInstance()

            // Trimmed text decides the state, so input made only of spaces hides and disables
            // submit.
            val canSubmit = etInput.text.toString().trim().isNotEmpty()
            ivTextSubmit.isVisible = canSubmit
            ivTextSubmit.isEnabled = canSubmit
            ivTextSubmit.alpha = if (canSubmit) 1f else 0.6f
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M12FragmentCommentInputBinding {
        return M12FragmentCommentInputBinding.inflate(inflater, container, false)
    }

    override fun isVisibleAt(index: Int): Boolean {
        // Uses the same one-row offset as swapItems when mapping an adapter position to a sentence
        // index.
        return viewModel.isSentenceInQuote(index - 1)
    }

    override fun getLabel(): String {
        // Empty when no action has arrived yet or the action has no dialogLang.
        return viewModel.action.value?.dialogLang ?: ""
    }

    override fun canSwap(fromPosition: Int, toPosition: Int): Boolean {
        // fromPosition is shifted to a sentence index and toPosition is passed as a word index,
        // matching the arguments swapItems gives selectWord.
        return viewModel.isWordInQuote(fromPosition - 1, toPosition)
    }

    override fun shouldShowDivider(index: Int): Boolean {
        // Draws dividers only between items; with 3 users, indices 0 and 1 get one and index 2
        // does not.
        return index < userAdapter.itemCount() - 1
    }
}
