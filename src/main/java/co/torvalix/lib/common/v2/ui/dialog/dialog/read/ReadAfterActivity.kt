/*
 * Runs a repeat-after-me recording session over a dialog's sentences. verifyExtras must succeed
 * first, because it assigns skipData. setupViews then creates mediaHolder and sentenceAdapter, and
 * both must exist before initialized wires the view model LiveData to them. Selecting a sentence
 * stores its cutStart/cutStop range, which the player and the progress callback use to play and
 * stop the source clip. Record status changes toggle the mask, the progress bar and list touch
 * handling. Once no sentence is left unrecorded, reaching the end item uploads the recording, and
 * ReadAfterNetData is returned as this activity's RESULT_OK data.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.read

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.dialog.DialogReadAfterSkipData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterNetData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRecordChangeData
import co.torvalix.lib.common.v2.databinding.M12ActivityReadAfterBinding
import co.torvalix.lib.common.v2.ui.assist.dialog.FeedWatchedManage
import co.torvalix.lib.common.v2.ui.dialog.dialog.adapter.RVReadAfterAdapter
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.DialogMediaPlayerAction
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ReadAfterShareActivity
import co.torvalix.lib.common.v2.view.dialog.InterceptingRecyclerView
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRecordViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsUploadViewModel
import co.torvalix.lib.common.web.web.WebActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountActionHost
import unnamed.AppUrls
import unnamed.ConfirmDialogHelper
import unnamed.ConfirmCallback
import unnamed.Dismissible
import unnamed.EventBusPoster
import unnamed.ChunkedLogger
import unnamed.MediaFiles
import unnamed.NoChangeItemAnimator
import unnamed.ReadAfterBean
import unnamed.ReadAfterEndBean
import unnamed.ReadAfterActionListener
import unnamed.SentenceItemDecoration
import unnamed.StubLog
import unnamed.ToastUtils
import unnamed.UiUtils
import unnamed.ValueListener

/**
 * Acts as the screen, as an event-bus subscriber on the main thread, and as the owner of the
 * player and the sentence list, which all share the cut range fields below.
 */
class ReadAfterActivity :
    Hilt_ReadAfterActivity<M12ActivityReadAfterBinding>(),
    Dismissible,
    AccountActionHost {

    private val logTag = "ReadAfterActivity"

    /**
     * recordViewModel holds the sentence map, record status, playback ticks and display settings;
     * uploadViewModel carries the upload response and the share data.
     */
    private val recordViewModel: DialogReadsRecordViewModel by viewModels()
    private val uploadViewModel: DialogReadsUploadViewModel by viewModels()

    /**
     * Assigned only in verifyExtras; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var skipData: DialogReadAfterSkipData

    /**
     * Shared by the back button and the media mask; onBackOrMaskClick picks the action by view id.
     */
    private var clickListener = View.OnClickListener { view ->
        onBackOrMaskClick(view)
    }

    /**
     * Assigned in setupMediaPlayer; initialized, the lifecycle methods and the event handlers all
     * need it to exist.
     */
    lateinit var mediaHolder: DialogMediaPlayerAction
    /**
     * Media-time bounds of the selected sentence, set in selectSentence; both stay 0 until a
     * sentence has been selected.
     */
    private var cutStart = 0L
    private var cutStop = 0L

    private val mediaListener = object : DialogMediaPlayerAction.PlaybackCallback() {
        // Every call starts playSentence and returns true, so the player's own play request is
        // answered as blocked and the current sentence range is played instead.
        override fun isPlayBlocked(): Boolean {
            playSentence()
            return true
        }

        override fun onPlayPause() {
            recordViewModel.refreshIdleStatus()
        }

        // Example: with cutStop 5200, a tick at 5300 pauses playback, while a tick at 4800
        // forwards 4800 to the view model so the row highlight follows.
        override fun onProgress(progress: Int, current: Long, duration: Long) {
            runSafely({
                // Stop once playback passes the end of the current sentence
                if (current > cutStop) {
                    mediaHolder.pausePlayback()
                } else {
                    recordViewModel.onTickUpdate(current)
                }
            })
        }

        override fun onPlayComplete() {
            recordViewModel.refreshIdleStatus()
        }
    }

    /**
     * On RESULT_OK, reads ENTER_DATA only if its class is exactly ReadAfterNetData and then
     * finishes. setResultData ignores null, so a missing payload finishes with no new result. Any
     * other result code leaves this screen open.
     */
    private val uploadLauncher = registerStartForActivityResult(object : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val resultData = result.data
                val enterData = resultData?.extras
                    ?.takeIf { it.containsKey("ENTER_DATA") }
                    ?.getSerializable("ENTER_DATA")
                    ?.takeIf { it.javaClass == ReadAfterNetData::class.java } as ReadAfterNetData?
                setResultData(enterData)
                finish()
            }
        }
    })

    lateinit var sentenceAdapter: RVReadAfterAdapter

    /**
     * The show and hide progress channels come from the EventBusPoster calls in applyRecordChange.
     * Channels other than the three handled ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(data: EventBusMessage) {
        ChunkedLogger.error(logTag, "eventBus data ${data.channel}")
        when (data.channel) {
            "READ_AFTER_SHOW_PROGRESS" -> {
                mediaHolder.showProgress()
            }

            "READ_AFTER_CHOOSE_RV" -> {
                ChunkedLogger.error(logTag, "准备停止媒体播放")
                mediaHolder.pausePlayback()
            }

            "READ_AFTER_HIDE_PROGRESS" -> {
                mediaHolder.hideProgress()
            }
        }
    }

    override fun getViewBinding() = M12ActivityReadAfterBinding.inflate(layoutInflater)

    /**
     * Rejects missing extras, a missing ENTER_DATA key, a payload whose class is not exactly
     * DialogReadAfterSkipData, an empty dialogHash or an empty sentence list. skipData is assigned
     * before the last two checks, so it is set even when those checks return false.
     */
    override fun verifyExtras(): Boolean {
        val dialogData = intent?.extras?.let {
            it.takeIf { it.containsKey("ENTER_DATA") }
                ?.getSerializable("ENTER_DATA")
                ?.takeIf { data -> data.javaClass == DialogReadAfterSkipData::class.java } as DialogReadAfterSkipData?
        } ?: return false

        skipData = dialogData
        if (TextUtils.isEmpty(skipData.dialogHash)) {
            return false
        }
        if (skipData.sentences.size <= 0) {
            return false
        }
        return true
    }

    /**
     * The player starts with play disabled; only record status 10 in video mode enables it. The
     * observers pass every view-model change on to both this activity and the adapter.
     */
    override fun initialized() {
        StubLog.reset()
        AppGlobals.flag = false

        val dialogMedia = LocalDialogMediaData(
            skipData.dialogHash,
            skipData.mediaType,
            skipData.creatorUser?.hash ?: "",
        )
        dialogMedia.hideMuteFlag = true
        dialogMedia.bkgColor = skipData.bkgColor
        mediaHolder.bindMedia(dialogMedia)
        mediaHolder.setPlayEnabled(false)

        uploadViewModel.resultLiveData.observe(this) { responseChange ->
            applyNetResponse(responseChange)
        }

        recordViewModel.statusLive.observe(this) { data ->
            applyRecordChange(data)
            sentenceAdapter.updateRecordStatus(data)
        }

        // refreshSentences builds the adapter rows only the first time; later emissions only
        // update the existing rows.
        recordViewModel.sentenceMapLive.observe(this) {
            refreshSentences()
            sentenceAdapter.updateSentences(it)
        }
        // Example: a playSpeed of 1.5 shows "1.5X". The pronunciation switch is removed from
        // layout (GONE) whenever hidePronActionFlag is set.
        recordViewModel.actionLive.observe(this) {
            mediaHolder.setPlaySpeed(it.playSpeed)
            mBinding.apply {
                ivSwitchTrans.isSelected = it.showTransFlag
                ivSwitchPron.isSelected = it.getShowPronFlag()
                ivSwitchPron.visibility = if (it.hidePronActionFlag) View.GONE else View.VISIBLE
                tvSwitchSpeed.text = "${it.playSpeed}X"
            }
            sentenceAdapter.updateDialogAction(it)
        }

        recordViewModel.setRecordType(skipData.recordVideoType)
        recordViewModel.initSentenceData(skipData, mediaHolder.getMediaDuration())
        recordViewModel.recordTickLive.observe(this) { startTime ->
            sentenceAdapter.updatePlaying(startTime)
        }
    }


    /**
     * Unregisters the subscription made in setupViews before the player is released, so no event
     * reaches a released holder.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mediaHolder.release()
        super.onDestroy()
    }

    /**
     * Allows in-app pushes again and marks the dialog detail as not shown while the screen is
     * paused; onResume reverses both.
     */
    override fun onPause() {
        allowInAppPushFlag = true
        mediaHolder.onDetach()
        FeedWatchedManage.markDialogDetail(skipData.dialogHash, false)
        super.onPause()
    }

    override fun onResume() {
        allowInAppPushFlag = false
        mediaHolder.onAttach()
        FeedWatchedManage.markDialogDetail(skipData.dialogHash, true)
        super.onResume()
    }

    /**
     * In video mode the large media view is INVISIBLE rather than GONE, so it keeps its layout
     * space while the small media and the record area show. setupMediaPlayer runs before
     * setupSentenceList and before the compose scene, which gets navigationCallback.
     */
    override fun setupViews() {
        EventBus.getDefault().register(this)
        UiUtils.setStatusBarColor2(this, R.color.color_dddddd, false)
        MediaFiles.init()
        recordViewModel.initCreateData(skipData)
        if (skipData.recordVideoType) {
            AppEventUtils.track("p_mimic_video_rec")
        } else {
            AppEventUtils.track("p_mimic_audio_rec")
        }
        mBinding.apply {
            ivReadBack.setOnClickListener(clickListener)
            viewMediaMask.setOnClickListener(clickListener)
            ivSwitchTrans.setOnClickListener {
                onTransSwitchClick(it)
            }
            ivSwitchPron.setOnClickListener {
                onPronSwitchClick(it)
            }
            tvSwitchSpeed.setOnClickListener {
                onSpeedSwitchClick(it)
            }
            viewSmallMedia.isVisible = skipData.recordVideoType
            includeMedia.root.visibility = if (skipData.recordVideoType) View.INVISIBLE else View.VISIBLE
            recordVideoRoot.visibility = if (skipData.recordVideoType) View.VISIBLE else View.INVISIBLE
        }
        setupMediaPlayer()
        setupSentenceList()
        mBinding.composeChallengeView.setContent {
            ReadAfterChallengeDialogScene(
                navigationCallback,
                uploadViewModel
            )
        }
    }

    /**
     * Example: for a 1080 px screen at density 3, video mode gives an extend height of 1080/4 − 45
     * = 225; audio mode gives 1080. The view size is always a square of the screen width.
     */
    private fun setupMediaPlayer() {
        val screenWidth = resources.displayMetrics.widthPixels
        val lastHeight = if (skipData.recordVideoType) {
            screenWidth / 4 - UiUtils.dp2px(this, 15f)
        } else {
            screenWidth
        }
        val actionView = if (skipData.recordVideoType) {
            mBinding.includeSmallMedia
        } else {
            mBinding.includeMedia
        }
        mediaHolder = DialogMediaPlayerAction(actionView)
        mediaHolder.setViewSize(screenWidth, screenWidth)
        mediaHolder.setExtendHeight(lastHeight)
        mediaHolder.setCallback(mediaListener)
    }

    /**
     * NoChangeItemAnimator and the one-shot LayoutClickListener are attached here; the listener
     * selects row 0 after the first layout.
     */
    private fun setupSentenceList() {
        sentenceAdapter = RVReadAfterAdapter(recordViewModel, this)
        mBinding.apply {
            rvSentenceList.apply {
                adapter = sentenceAdapter
                itemAnimator = NoChangeItemAnimator()
                addItemDecoration(SentenceItemDecoration(this@ReadAfterActivity))
                layoutManager = LinearLayoutManager(this@ReadAfterActivity)
                setClipToPadding(false)
                addOnLayoutChangeListener(LayoutClickListener(this, this@ReadAfterActivity))
            }
        }
    }

    private val touchBlocker = TouchBlocker()



    /**
     * A ReadAfterBean row scrolls to the top of the list and becomes the selection. The end item
     * triggers an upload only when findFirstUnrecordedIndex returns -1; otherwise nothing happens.
     */
    private val sentenceListener = object : ValueListener {
        override fun onValueChanged(position: Int, value: Any) {
            if (value is ReadAfterBean) {
                val layoutManager = mBinding.rvSentenceList.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
                selectSentence(position)
            } else if (value is ReadAfterEndBean) {
                val unrecordedIndex = recordViewModel.findFirstUnrecordedIndex()
                if (unrecordedIndex == -1) {
                    uploadRecording()
                }
            }
        }
    }

    /**
     * The index is stored in the view model even when the map has no record for it; in that case
     * the cut range stays as it was. A sentence with a recording file plays that recording, which
     * takes precedence over autoPlayFlag.
     */
    fun selectSentence(index: Int) {
        recordViewModel.setSelectedIndex(index)
        val records = recordViewModel.sentenceMapLive.value
        val record = records?.get(index) ?: return
        cutStart = record.sentenceData.cutStart
        cutStop = record.sentenceData.cutStop
        if (!TextUtils.isEmpty(record.recordFile)) {
            playRecord(true)
            return
        }
        if (record.autoPlayFlag) {
            playSentence()
        }
    }

    /**
     * Passing false stops the preview directly, without the tryStopPlayback gate.
     */
    fun playRecord(togglePlay: Boolean) {
        if (!togglePlay) {
            recordViewModel.previewReadAfter(false)
            return
        }
        if (!recordViewModel.tryStopPlayback()) {
            ChunkedLogger.error(logTag, "onClickPlayRecord fail, tryStopPlayback fail")
            return
        }
        // Source media is stopped first so it does not play over the recording. If
        // tryStopPlayback fails, nothing changes.
        mediaHolder.pausePlayback()
        recordViewModel.previewReadAfter(true)
    }

    /**
     * Does nothing when the view model refuses to stop the current playback; otherwise plays the
     * stored cut range.
     */
    fun playSentence() {
        ChunkedLogger.error(logTag, "onClickPlaySentence 1")
        if (!recordViewModel.tryStopPlayback()) {
            return
        }
        playSentenceRange(cutStart, cutStop)
    }

    /**
     * Also requires idle or ready status. The tick is set to the start time first, so the row
     * highlight moves before any progress arrives. Play stays disabled, so the holder does not
     * start playback on its own.
     */
    fun playSentenceRange(start: Long, stop: Long) {
        if (!recordViewModel.isIdleOrReady()) {
            return
        }
        recordViewModel.onTickUpdate(start)
        mBinding.groupMediaMask.setVisibleOrInvisible(false)
        mediaHolder.setPlayEnabled(false)
        mediaHolder.playRange(start, stop)
    }

    /**
     * Codes not listed here leave the views unchanged. In statuses 10 to 12 the list's
     * intercepting mode is turned on and the recording bar shows data.recordProgress. Under status
     * 10 in video mode, the source clip also plays the same cut range beside the camera.
     */
    private fun applyRecordChange(data: ReadAfterRecordChangeData) {
        when (data.status) {
            0, 1 -> {
                mBinding.groupMediaMask.setVisibleOrInvisible(skipData.recordVideoType)
                setSentenceListInterceptable(true)
                mBinding.pbRecording.setVisibleOrInvisible(false)
            }

            10 -> {
                mBinding.groupMediaMask.setVisibleOrInvisible(false)
                setSentenceListInterceptable(false)
                mBinding.pbRecording.setVisibleOrInvisible(true)
                mBinding.pbRecording.progress = data.recordProgress
                if (skipData.recordVideoType) {
                    mediaHolder.setPlayEnabled(true)
                    mediaHolder.playRange(cutStart, cutStop)
                }
                EventBusPoster.INSTANCE.postReadAfterHideProgress()
            }

            11, 12 -> {
                mBinding.groupMediaMask.setVisibleOrInvisible(false)
                setSentenceListInterceptable(false)
                mBinding.pbRecording.setVisibleOrInvisible(true)
                mBinding.pbRecording.progress = data.recordProgress

                if (data.status == 12) {
                    EventBusPoster.INSTANCE.postReadAfterShowProgress()
                }
            }

            20 -> {
                mBinding.groupMediaMask.setVisibleOrInvisible(false)
                setSentenceListInterceptable(true)
                mBinding.pbRecording.setVisibleOrInvisible(false)
            }

            30 -> {
                mBinding.groupMediaMask.setVisibleOrInvisible(false)
                setSentenceListInterceptable(true)
            }
        }
    }

    /**
     * Reads the outer activity's private recordViewModel, which Kotlin lets a nested class do.
     */
    private class LayoutClickListener(
        private val view: InterceptingRecyclerView,
        private val activity: ReadAfterActivity
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Runs only once: the listener removes itself on the first layout, then clicks item 0
            // so the first sentence gets selected and focused once rows exist. The click is posted:
            // the rows it redraws would not be laid out again if it ran inside this layout pass.
            view.removeOnLayoutChangeListener(this)

            view.post {
                val viewHolder = view.findViewHolderForAdapterPosition(0)
                viewHolder?.itemView?.performClick()
                // Runs even when row 0 has no view holder yet, so status for index 0 is refreshed
                // either way.
                activity.recordViewModel.refreshStatusForIndex(0)
            }
        }
    }

    /**
     * Claims every touch on the RecyclerView it is attached to and does nothing with it, so the
     * rows receive none.
     */
    private class TouchBlocker : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Does not call super; going through finishReading cancels any recording before the screen
     * closes.
     */
    override fun onBackPressed() {
        finishReading()
    }

    /**
     * When prepareCreateData returns null, nothing happens. Video recordings go to
     * ReadAfterUploadActivity with the source dialog and the current media URI, and uploadLauncher
     * handles the result. Audio recordings are confirmed in a dialog and uploaded in place; the
     * result arrives through resultLiveData.
     */
    private fun uploadRecording() {
        val createData = recordViewModel.prepareCreateData() ?: return
        if (createData.readVideoFlag) {
            createData.orgDialogData = skipData
            createData.orgFilePath = mediaHolder.getCurrentUri()
            val intent = Intent(this@ReadAfterActivity, ReadAfterUploadActivity::class.java)
            intent.putExtra("ENTER_DATA", createData)
            uploadLauncher.launch(intent)
        } else {
            ConfirmDialogHelper.showConfirmDialog(
                this,
                content = getString(R.string.pop_repeat_upload),
                callback = object : ConfirmCallback {
                    override fun onConfirm() {
                        uploadViewModel.uploadReadAfter(createData)
                    }
                }
            )
        }
    }

    /**
     * Sends the opposite of the button's selected state. The button itself only changes when
     * actionLive emits, so it always mirrors the view model.
     */
    private fun onTransSwitchClick(view: View?) {
        val open = !mBinding.ivSwitchTrans.isSelected
        recordViewModel.setTransVisible(open)
    }

    private fun onPronSwitchClick(view: View?) {
        val open = !mBinding.ivSwitchPron.isSelected
        recordViewModel.setPronVisible(open)
    }

    private fun onSpeedSwitchClick(view: View?) {
        recordViewModel.togglePlaySpeed()
    }

    private fun onBackOrMaskClick(view: View?) {
        when (view?.id) {
            R.id.iv_read_back -> {
                finishReading()
            }

            R.id.view_media_mask -> {
                playSentence()
            }
        }
    }

    private fun finishReading() {
        recordViewModel.cancelRecording()
        onErrFinish()
    }

    /**
     * Passes the negation, so statuses 10 to 12 (argument false) switch the list's intercepting
     * mode on, and the others switch it off.
     */
    fun setSentenceListInterceptable(isInterceptable: Boolean) {
        mBinding.rvSentenceList.setInterceptingEvents(!isInterceptable)
    }

    /**
     * Returns true only in video recording mode.
     */
    override fun isDismissed(): Boolean {
        return skipData.recordVideoType
    }

    /**
     * Any error text is shown as a toast. The result is stored while loading and on success, but
     * this screen is never closed from here; finishing goes through navigationCallback.
     */
    private fun applyNetResponse(responseChange: ResponseChangeData<Any>) {
        updataLoadingStatus(responseChange.isLoading)
        if (!TextUtils.isEmpty(responseChange.errText)) {
            ToastUtils.show(responseChange.errText)
        }
        if (responseChange.isLoading || responseChange.isSuccess) {
            setResultData(responseChange.response as ReadAfterNetData?)
        }
    }

    /**
     * A null response keeps any result set earlier; each non-null call replaces it with a new
     * RESULT_OK intent.
     */
    fun setResultData(response: ReadAfterNetData?) {
        response ?: return
        val bundle = Bundle().apply {
            putSerializable("ENTER_DATA", response)
        }
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Expects map keys 0 until count; a gap makes the !! throw. Example: three sentences give rows
     * 0 to 2 plus the end item at position 3.
     */
    private fun refreshSentences() {
        if (sentenceAdapter.itemCount > 0) {
            return
        }
        val count = recordViewModel.sentenceMapLive.value?.size ?: 0
        if (count == 0) {
            return
        }
        val list = mutableListOf<Any>()
        for (index in 0 until count) {
            val sentence = ReadAfterBean(
                index,
                ReadAfterRecordChangeData(0),
                recordViewModel.sentenceMapLive.value?.get(index)!!,
                LocalDialogActionData(),
                -1L
            )
            list.add(sentence)
        }
        list.add(ReadAfterEndBean(false))
        recordViewModel.transList = list
        sentenceAdapter.setData(sentenceListener)
    }

    /**
     * Handed to the compose challenge scene, and every action closes this screen. onShare closes
     * it even when no share data could be built, in which case nothing is launched.
     */
    private val navigationCallback = object : ReadAfterActionListener {
        override fun onShare() {
            uploadViewModel.buildShareSkipData(skipData)?.let { data ->
                startActivity(
                    Intent(this@ReadAfterActivity, ReadAfterShareActivity::class.java).apply {
                        putExtra("ENTER_DATA", data)
                    }
                )
            }
            finish()
        }

        override fun onOpenWeb() {
            val data = WebSkipData(AppUrls.getPrivacyUrl())
            startActivity(
                Intent(this@ReadAfterActivity, WebActivity::class.java).apply {
                    putExtra("ENTER_DATA", data)
                }
            )
            finish()
        }

        override fun onClose() {
            finish()
        }
    }

}
