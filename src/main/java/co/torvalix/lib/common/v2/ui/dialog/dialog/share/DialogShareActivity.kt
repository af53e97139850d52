/*
 * Builds a shareable video of a dialog from data passed in the launching intent, then previews it
 * and lets the user share it. The view model prepares the build and reports status updates. Status
 * 1 sizes the preview views and renders still frames. Status 3 plays the merged result and enables
 * sharing, and a negative status shows an error. Frames are made by filling one of four sentence
 * layouts and drawing it to a bitmap. Each frame's path and time range goes into a list that,
 * together with a logo image, is handed to the view model before merging. All rendering runs in
 * mBuilderTask's scope, which onDestroy cancels.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.share

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.DialogShareSkipData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogShareData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareSaveSentenceActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareSentenceFileData
import co.torvalix.lib.common.v2.databinding.M12ActivityDialogShareBinding
import co.torvalix.lib.common.v2.databinding.M12IncludeDialogShareSentenceBinding
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.PictureUtil
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogShareViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import unnamed.NotificationIntents
import unnamed.ShareHelper
import unnamed.ToastUtils
import unnamed.UserInfoSpans

/**
 * 功能：对话分享页
 * 文件名: DialogShareActivity
 */
class DialogShareActivity :
    Hilt_DialogShareActivity<M12ActivityDialogShareBinding>() {

    /**
     * Set in verifyExtras and read without checks everywhere else, so every later method relies on
     * verifyExtras having returned true.
     */
    private lateinit var mSkipData: DialogShareSkipData
    private val viewModel: DialogShareViewModel by viewModels()
    /**
     * Percentage shown in tvProgress; progressVisible gates whether refreshProgressText writes it
     * at all.
     */
    private var progress: Int = 0
    private var progressVisible = false

    /**
     * Created in initialized; build coroutines run in its scope. onDestroy wraps the cancel in
     * tryCatchFinally because this may never have been assigned.
     */
    private lateinit var mBuilderTask: CoroutinesTask

    override fun getViewBinding(): M12ActivityDialogShareBinding {
        return M12ActivityDialogShareBinding.inflate(layoutInflater)
    }

    override fun verifyExtras(): Boolean {
        // Returns false when the extra is absent or its class is not exactly DialogShareSkipData,
        // because the check compares classes for equality, so subclasses are rejected too.
        mSkipData = intent?.extras?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == DialogShareSkipData::class.java }
            ?.let { it as DialogShareSkipData }
            ?: return false
        // A present but empty dialogHash also fails verification.
        return !TextUtils.isEmpty(mSkipData.dialogHash)
    }

    override fun initialized() {
        mBuilderTask = CoroutinesTask()
        viewModel.buildDataObservable.observe(this) {
            // Any exception thrown while handling an update is reported as build error -91.
            tryCatchFinally({ onShareDataChanged(it) }, { showBuildError(-91) })
        }
        // Runs after the observer is registered.
        viewModel.shareDialog(mSkipData)
    }

    override fun setupViews() {
        val colorStrategy = ShareColorStrategy()
        mBinding.apply {
            includeTopBar.tvTopTitle.text = getString(R.string.share_preview_title)
            // Sharing stays disabled until a status 3 update supplies the merged file.
            tvShare.isEnabled = false
            groupLoading.isVisible = true
            ivVideoCover.isVisible = true
            bindSentenceView(includeShareSentence0, colorStrategy)
            bindSentenceView(includeShareSentence1, colorStrategy)
            bindSentenceView(includeShareSentence2, colorStrategy)
            bindSentenceView(includeShareSentence3, colorStrategy)
            includeShareLogo.apply {
                ivLogo.setImageResource(
                    if (AppConfig.appType == AppConfig.AppType.GLOBAL) R.drawable.m12_icon_share_logo
                    else R.drawable.m12_icon_share_logo_cn
                )
                UserInfoSpans.bindUserInfo(mSkipData.userData, nameView = tvUserName, countryView = ivUserCountry)
                // The user row in the logo image is shown only for mediaType 2.
                groupUser.isVisible = mSkipData.mediaType == 2
            }
        }
    }

    private fun bindSentenceView(
        binding: M12IncludeDialogShareSentenceBinding,
        colorStrategy: DialogSentenceView.DialogColorStrategy
    ) {
        // All four sentence layouts get the same user info and colours, so any of them can render
        // a frame.
        UserInfoSpans.bindUserInfo(mSkipData.userData, binding.ivUserAvatar, binding.tvUserName, binding.ivUserCountry)
        binding.ssSentenceAudio.setCustomColorStrategy(colorStrategy)
    }

    /**
     * @description 应用媒体宽高
     */
    private fun applyMediaHeight(width: Int, height: Int) {
        val screenWidth = resources.displayMetrics.widthPixels
        // Scales the media height to the screen width, keeping the aspect ratio with integer
        // division; e.g. 1920x1080 media on a 1080-pixel screen gives 1080*1080/1920 = 607.
        val viewHeight = height * screenWidth / width
        mBinding.apply {
            // For mediaType 2 only the video view gets an extra quarter of the screen width; the
            // sentence and logo layouts keep the scaled height.
            videoView.layoutParams.height = viewHeight + if (mSkipData.mediaType == 2) screenWidth / 4 else 0
            includeShareSentence0.viewSentenceAudio.layoutParams.height = viewHeight
            includeShareSentence1.viewSentenceAudio.layoutParams.height = viewHeight
            includeShareSentence2.viewSentenceAudio.layoutParams.height = viewHeight
            includeShareSentence3.viewSentenceAudio.layoutParams.height = viewHeight
            includeShareLogo.root.layoutParams.height = viewHeight
        }
    }

    /**
     * @description 构建图片
     */
    private fun buildPictureFile(taskDir: String, duration: Long) {
        val buildFileList = ArrayList<LocalShareSentenceFileData>()
        val logoPath = taskDir + "logo.png"
        val transSb = StringBuffer()
        val words = ArrayList<TorvalixDialogWordData>()
        // One frame carries every word of every sentence, and the translations are joined with no
        // separator.
        mSkipData.sentenceList.forEach { words.addAll(it.wordTokens) }
        mSkipData.transList.forEach(transSb::append)
        val outPath = taskDir + "0_0.jpg"
        // The single frame spans from 0 to the full media duration.
        buildFileList.add(LocalShareSentenceFileData(outPath, 0, duration))
        // Target index 0 makes saveSentenceView draw into layout 0; a selected index of -1 is
        // passed to selectWord.
        val saveData = LocalShareSaveSentenceActionData(words, 0)
        saveData.transText = transSb.toString()
        saveData.selectedIndex = -1
        saveData.outPath = outPath
        mBuilderTask.getScope().launch {
            // Joining here makes the frame image finish saving before the logo is drawn and the
            // files are handed to the view model.
            launch { saveSentenceView(saveData) }.join()
            saveLogoPicture(logoPath)
            delay(500)
            viewModel.clearBuildFile()
            viewModel.addShareFiles(buildFileList, logoPath)
            viewModel.startMergeBuild()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun buildSentenceFile(taskDir: String) {
        val buildFileList = ArrayList<LocalShareSentenceFileData>()
        val logoPath = taskDir + "logo.png"
        mBuilderTask.getScope().launch {
            progressVisible = true
            progress = 0
            var wordCount = 0
            mSkipData.sentenceList.forEach { wordCount += it.wordTokens.size }
            var stepProgress = 0f
            if (wordCount > 0) {
                // Spreads 85 percent over all words, one step per frame; e.g. 17 words give 5 per
                // step, reaching 85 after the last frame.
                stepProgress = 85f / wordCount
            }
            var stepIndex = 1
            // The join waits for the producer and all four consumers, since they are children of
            // this coroutine.
            launch {
                createSentenceChannel(taskDir, buildFileList, this).let { channel ->
                    // 4 个协程并行消费同一通道，逐帧绘制句子图片
                    repeat(4) {
                        launch {
                            // Each frame is received by exactly one consumer. stepIndex is shared,
                            // so progress rises in completion order rather than frame order.
                            for (saveData in channel) {
                                saveSentenceView(saveData)
                                progress = (stepProgress * stepIndex).toInt()
                                stepIndex++
                                refreshProgressText()
                            }
                        }
                    }
                }
            }.join()
            saveLogoPicture(logoPath)
            delay(500)
            // Progress jumps to 87 once every frame and the logo are saved.
            progress = 87
            refreshProgressText()
            viewModel.clearBuildFile()
            viewModel.addShareFiles(buildFileList, logoPath)
            viewModel.startMergeBuild()
            // 合成期间每秒推进一次进度，最多 10 次
            launch {
                // Up to ten ticks, one per second, raise progress toward 97. Once a status update
                // clears progressVisible, the increments continue but are no longer displayed.
                val tickChannel = produce {
                    for (tick in 1..10) {
                        delay(1000)
                        send(tick)
                    }
                }
                for (tick in tickChannel) {
                    progress++
                    refreshProgressText()
                }
            }.join()
        }
    }

    /**
     * 按句、按词生成每一帧的绘制数据
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun createSentenceChannel(
        taskDir: String,
        buildFileList: ArrayList<LocalShareSentenceFileData>,
        scope: CoroutineScope
    ): ReceiveChannel<LocalShareSaveSentenceActionData> {
        // produce with its default rendezvous capacity, so each send suspends until a consumer
        // takes the frame.
        return scope.produce {
            var startTime: Long = 0
            var contentIndex = 0
            for (lineIndex in 0 until mSkipData.sentenceList.size) {
                val sentenceData = mSkipData.sentenceList[lineIndex]
                // Sentences without a matching translation get an empty one.
                val trans = if (lineIndex >= mSkipData.transList.size) "" else mSkipData.transList[lineIndex]
                for (wordIndex in 0 until sentenceData.wordTokens.size) {
                    val word = sentenceData.wordTokens[wordIndex]
                    // Names frames by sentence and word, e.g. the second word of the first
                    // sentence writes "0_1.jpg".
                    val outPath = taskDir + "${lineIndex}_${wordIndex}.jpg"
                    // Entries are added in production order, so the list stays in time order
                    // whatever order consumers finish in. Each frame runs from the previous word's
                    // stop to this word's stop, starting at 0 and continuing across sentences.
                    buildFileList.add(LocalShareSentenceFileData(outPath, startTime, word.stop))
                    // contentIndex counts frames across all sentences; saveSentenceView takes it
                    // modulo 4, so consecutive frames use different layouts, e.g. frame 5 uses
                    // layout 1.
                    val saveData = LocalShareSaveSentenceActionData(sentenceData.wordTokens, contentIndex)
                    saveData.transText = trans
                    saveData.selectedIndex = wordIndex
                    saveData.outPath = outPath
                    contentIndex++
                    send(saveData)
                    // Spaces out the frames handed to the consumers by 300 ms each.
                    delay(300)
                    startTime = word.stop
                }
            }
        }
    }

    private suspend fun saveSentenceView(data: LocalShareSaveSentenceActionData) {
        // Picks the layout by target index modulo 4; the else branch is taken only for negative
        // indices, which then save nothing.
        val actionBinding = when (data.targetIndex % 4) {
            0 -> mBinding.includeShareSentence0
            1 -> mBinding.includeShareSentence1
            2 -> mBinding.includeShareSentence2
            3 -> mBinding.includeShareSentence3
            else -> return
        }
        actionBinding.also { sent ->
            if (mSkipData.mediaType == 2) {
                sent.ssSentenceText.setWordData(mSkipData.mediaLang, data.wordData)
                sent.ssSentenceText.setHighlightEnabled(true)
                sent.ssSentenceText.selectWord(data.selectedIndex)
                sent.tvSentenceTextTrans.text = data.transText
            } else {
                sent.ssSentenceAudio.setWordData(mSkipData.mediaLang, data.wordData)
                sent.ssSentenceAudio.setHighlightEnabled(true)
                sent.ssSentenceAudio.selectWord(data.selectedIndex)
                sent.tvSentenceAudioTrans.text = data.transText
            }
        }
        // Waits 500 ms between filling the layout and drawing it to a bitmap, then another 500 ms
        // after saving.
        delay(500)
        PictureUtil.saveBitmap(
            (if (mSkipData.mediaType == 2) {
                actionBinding.viewSentenceText
            } else {
                actionBinding.viewSentenceAudio
            }).drawToBitmap(),
            data.outPath
        )
        delay(500)
    }

    /**
     * @description logo水印保存
     */
    private fun saveLogoPicture(logoPath: String) {
        // The logo layout is saved at the height set by applyMediaHeight, and it passes the extra
        // flag as true.
        PictureUtil.saveBitmap(mBinding.includeShareLogo.root.drawToBitmap(), logoPath, true)
    }

    /**
     * 构建数据变更
     */
    private fun onShareDataChanged(buildData: LocalDialogShareData) {
        // Every update stops progress display, including the one that starts the frame builds
        // before buildSentenceFile turns it back on.
        progressVisible = false
        when {
            buildData.status < 0 -> showBuildError(buildData.status)
            buildData.status == 1 -> {
                val fileData = buildData.firstData
                val sWidth = fileData.mediaWidth
                var sHeight = fileData.mediaHeight
                if (mSkipData.mediaType == 2) {
                    // mediaType 2 removes a quarter of the media width from the height before
                    // scaling, and applyMediaHeight adds a quarter of the screen width back to the
                    // video view.
                    sHeight -= sWidth / 4
                }
                applyMediaHeight(sWidth, sHeight)
                // mediaType 0 builds one still image; all other types build one frame per word.
                if (mSkipData.mediaType == 0) {
                    buildPictureFile(buildData.taskDir, fileData.mediaDuration)
                } else {
                    buildSentenceFile(buildData.taskDir)
                }
            }
            // Status 3 carries the merged output path, which is previewed and shared.
            buildData.status == 3 -> {
                mBinding.apply {
                    ivVideoCover.isGone = true
                    groupLoading.isGone = true
                    tvShare.isEnabled = true
                    videoView.setCacheVideoData(buildData.sharePath)
                    videoView.seekAndPlay()
                    tvShare.setOnClickListener { shareFile(buildData.sharePath) }
                }
            }
        }
    }

    private fun showBuildError(code: Int) {
        // The toast shows the failing code, either the negative status or -91.
        ToastUtils.show(getString(R.string.error_build_failure) + " $code")
        onErrFinish()
    }

    private fun refreshProgressText() {
        if (progressVisible) {
            mBinding.tvProgress.text = "${progress}%"
        }
    }

    private fun shareFile(path: String?) {
        // The authority is the app id plus ".imagePicker.provider", which must match a
        // FileProvider declared for this app or getUriForFile throws.
        val fileUri = FileProvider.getUriForFile(
            this@DialogShareActivity, NotificationIntents.appId(this@DialogShareActivity) + ".imagePicker.provider", File(path)
        )
        ShareHelper.shareFile(this@DialogShareActivity, fileUri)
    }

    override fun onDestroy() {
        // Build files are cleared before the running build coroutines are cancelled.
        viewModel.clearBuildFile()
        tryCatchFinally({ mBuilderTask.cancel() })
        super.onDestroy()
    }
}
