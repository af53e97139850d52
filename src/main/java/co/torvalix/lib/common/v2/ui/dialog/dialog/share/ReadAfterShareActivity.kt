/*
 * Turns a read-after recording into a shareable video. It draws hidden layout views (sentence
 * subtitles, a logo, the user picture and an end card) to bitmap files, hands them to
 * DialogReadsViewModel, and shows progress until the view model reports a finished file that can
 * be played, shared or saved. buildDataObservable drives onShareStatusChanged by status: 1 starts
 * local rendering, 2 shows merge progress, and 3 plays the result. The shared progress field gates
 * rebuilding: updateShareState and finishBuildStep do nothing until rendering reaches 79. Cover,
 * switch and end-card changes therefore restart the merge only once the intermediate files exist.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.share

import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogShareData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareSaveSentenceActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareSentenceFileData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareSkipData
import co.torvalix.lib.common.v2.databinding.M12ActivityReadAfterShareBinding
import co.torvalix.lib.common.v2.tryMain
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.util.FileUtil
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.util.PictureUtil
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.produce
import com.luck.picture.lib.utils.PictureFileUtils
import unnamed.AppUrls
import unnamed.NotificationIntents
import unnamed.PermissionRequester
import unnamed.PlayerHost
import unnamed.OptionDialog
import unnamed.ShareHelper
import unnamed.ToastUtils
import unnamed.UiUtils
import unnamed.UserInfoSpans
import java.io.File
import java.util.ArrayList

/**
 * 合成视频分享类
 */
@AndroidEntryPoint
class ReadAfterShareActivity :
    Hilt_ReadAfterShareActivity<M12ActivityReadAfterShareBinding>() {


    /**
     * Owns the merge build; this activity only feeds it file paths and flags and observes its
     * LiveData.
     */
    private val viewModel by viewModels<DialogReadsViewModel>()
    /**
     * Assigned only in verifyExtras and read by setupViews, initialized and the rendering
     * coroutines, so verifyExtras must succeed first or lateinit access throws.
     */
    private lateinit var mSkipData: ReadAfterShareSkipData
    /**
     * Created in initialized; its scope runs the rendering pipeline and the delayed end-card
     * refresh, and it is cancelled in onDestroy.
     */
    private lateinit var mBuilderTask: CoroutinesTask

    /**
     * Local rendering progress from 0 to 79; the value 79 marks that all intermediate files are
     * written.
     */
    private var progress: Int = 0
    /**
     * Added to every displayed percentage: 10 while the view model reports building, else 0, so
     * progress 70 while building shows 80%.
     */
    private var baseProgress: Int = 0
    /**
     * updateProgress ignores values while false; each status update clears it and status 2 or
     * local rendering sets it again.
     */
    private var showProgress: Boolean = false
    private var repeatDialog: OptionDialog? = null

    /**
     * Cover precedence in updateShareState and buildSentenceFile: customPicPath first, then
     * userPicPath, else an empty path.
     */
    private var userPicPath = "" //用户头像
    private var customPicPath = "" //自定义视频封面图

    /**
     * A picked image whose path cannot be resolved becomes an empty string, which setCustomPicture
     * treats as reverting to the default cover.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerStartForActivityResult {
            val imagePath = PictureFileUtils.getPath(this, it.data?.data)
            setCustomPicture(imagePath ?: "")
        }

    /**
     * Runs whatever result the end-picture screen returns, rereading the shared end-picture data
     * it may have changed.
     */
    private val endPictureLauncher: ActivityResultLauncher<Intent> =
        registerStartForActivityResult {
            //刷新自定义素材
            updateCustomMessageView()
        }


    /**
     * Only playback progress is used, mirrored into the progress bar; completion is ignored.
     */
    private val playListener = object : PlayerHost.Listener {
        override fun onPlayComplete() {
        }


        override fun onProgress(
            progress: Int,
            position: Long,
            duration: Long
        ) {
            mBinding.pbProgress.setProgress(progress)
        }
    }



    /**
     * 构建失败
     */
    private fun showBuildError(errorCode: Int) {
        // The error code is appended to the toast, for example -91 when handling a status update
        // throws, and the screen then closes.
        ToastUtils.showToast(getString(R.string.error_build_failure) + " " + errorCode)
        onErrFinish()
    }


    /**
     * 保存视频
     */
    private fun saveVideo(videoPath: String) {
        PermissionUtil.requestSdCardPermission(this) {
            // Recorded before saving, with whether a custom cover is set and whether the
            // original-user group is shown on the end card; the success toast appears only when
            // the album save returns true.
            viewModel.markShareAction(
                customPicPath.isNotEmpty(),
                mBinding.includeShareEnd.groupOriginal.isVisible
            )
            if (FileUtil.saveVideo2SystemAlbum(this, videoPath)) {
                ToastUtils.showToastRes(R.string.share_download_btn_sucesse)
            }
        }
    }

    /**
     * 分享视频
     */
    private fun shareImage(path: String) {
        viewModel.markShareAction(
            customPicPath.isNotEmpty(),
            mBinding.includeShareEnd.groupOriginal.isVisible
        )
        // The authority is the app authority plus ".imagePicker.provider"; FileProvider throws if
        // no provider with that authority covers the file's directory.
        val uri = FileProvider.getUriForFile(
            this,
            NotificationIntents.getAuthority(this) + ".imagePicker.provider",
            File(path)
        )
        ShareHelper.shareFile(this, uri)
    }

    /**
     * Gated like updateShareState; cancels the running merge, redraws the end card onto the view
     * model's last media path, registers it, and restarts the build. With no such path it stops
     * after cancelling.
     */
    private fun finishBuildStep() {
        if (progress < 79) {
            return
        }
        viewModel.cancelMergeBuild()
        val endPath = viewModel.buildDataObservable.value?.lastData?.mediaPath ?: ""
        if (TextUtils.isEmpty(endPath)) {
            return
        }
        saveEndPicture(endPath)
        viewModel.setEndPicturePath(endPath)
        updateShareState()
    }

    /**
     * Before rendering finishes this is a no-op, so early calls from resetPicType or the building
     * observer do not start a build. After that, every call cancels the current merge and starts a
     * new one with the current cover and mirror settings.
     */
    private fun updateShareState() {
        if (progress < 79) {
            return
        }
        viewModel.cancelMergeBuild()

        // Example: no custom image on an audio recording picks userPicPath, the "user.jpg" written
        // during rendering.
        val customPath = if (customPicPath.isNotEmpty()) {
            customPicPath
        } else if (userPicPath.isNotEmpty()) {
            userPicPath
        } else {
            ""
        }
        // Mirroring is requested only when the switch group is shown and the switch is on; a
        // hidden switch always sends false.
        viewModel.toggleMirror(mBinding.groupSwitch.isVisible && mBinding.switchOriginal.isChecked)
        viewModel.setExtendPicturePath2(customPath)
        viewModel.startBuild()
    }


    /**
     * The view model is started with the skip data only after all three observers are attached.
     */
    override fun initialized() {
        mBuilderTask = CoroutinesTask()
        viewModel.buildDataObservable.observe(this) {
            // Any exception while handling a status is mapped to error code -91, which closes the
            // screen.
            tryMain({
                onShareStatusChanged(it)
            }, {
                showBuildError(-91)
            })
        }
        viewModel.buildingObservable.observe(this) {
            baseProgress = if (it) 10 else 0
            if (it) {
                updateShareState()
            }
        }
        viewModel.getMessageLive().observe(this) {
            //设置好初始状态
            DialogDataManage.saveShareEndPictureData(it)
            mBinding.switchOriginal.isChecked = it.showOriginalMediaFlag
            updateCustomMessageView()
        }

        viewModel.initWithSkipData(mSkipData)
    }


    override fun onDestroy() {
        // Build files are cleared and the shared end-picture data reset so none of it outlives
        // this screen.
        viewModel.clearBuildFiles()
        tryMain({
            mBuilderTask.cancel()
        })
        DialogDataManage.saveShareEndPictureData(null)
        super.onDestroy()
    }

    override fun onPause() {
        tryMain({
            mBinding.videoView.pausePlayback()
        })
        super.onPause()
    }

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.white, false)
        mBinding.includeTopBar.tvTopTitle.text = getString(R.string.share_repeat_title)
        //刚开始禁用
        mBinding.viewShare.isEnabled = false
        mBinding.viewDownload.isEnabled = false
        mBinding.videoView.setOnPlayListener(playListener)
        mBinding.tvPicCustom.setOnClickListener {
            showRepeatDialog()
        }
        mBinding.tvMessageCustom.setOnClickListener {
            openEndPicture()
        }
        mBinding.groupLoading.isVisible = true
        mBinding.ivVideoCover.isVisible = true
        // The original-video switch exists only when the skip data says an original video is
        // present; its visibility also gates the mirror flag.
        mBinding.groupSwitch.isVisible = mSkipData.originalVideoFlag
        mBinding.switchOriginal.isChecked = mSkipData.originalVideoFlag
        mBinding.switchOriginal.setOnCheckedChangeListener { _, _ -> onOriginalSwitchChanged() }
        //设置显示的小图标
        mBinding.includeShareLogo.ivLogo.setImageResource(if (AppConfig.appType == AppConfig.AppType.GLOBAL) R.drawable.m12_icon_share_logo else R.drawable.m12_icon_share_logo_cn)
        mBinding.includeShareEnd.ivLogo.setImageResource(if (AppConfig.appType == AppConfig.AppType.GLOBAL) R.drawable.m12_icon_share_logo else R.drawable.m12_icon_share_logo_cn)
        // The end card is filled with both users here because saveEndPicture later snapshots this
        // view as an image.
        mBinding.includeShareEnd.apply {
            //设置视频数据内容
            UserInfoSpans.bindAvatar(mSkipData.userData, ivReadUser)
            UserInfoSpans
                .setCountryIcon(mSkipData.userData.country, ivReadCountry)
            tvReadUserName.text = UserInfoSpans
                .buildPlainName(root.context, mSkipData.userData, false)
            UserInfoSpans.bindAvatar(mSkipData.originalUserData, ivOriginalUser)
            UserInfoSpans
                .setCountryIcon(
                    mSkipData.originalUserData.country,
                    ivOriginalCountry
                )
            tvOriginalUserName.text = UserInfoSpans
                .buildPlainName(root.context, mSkipData.originalUserData, false)
        }


        //设置用户头像
        val option =
            PictureUtil.createOption(AppUrls.getUserAvatarUrl(mSkipData.userData))
        option.placeholderResId = R.drawable.l00_img_default_2
        option.errResId = R.drawable.l00_img_default_2
        PictureUtil.loadPicture(
            this, mBinding.includeShareUser.ivUserAvatar, option
        )

        // Sets the default cover label; its updateShareState call does nothing yet because
        // progress is 0.
        resetPicType()
    }

    override fun getViewBinding(): M12ActivityReadAfterShareBinding {
        return M12ActivityReadAfterShareBinding.inflate(layoutInflater)
    }

    override fun verifyExtras(): Boolean {
        // Returns false when extras or the key are missing, when the value is null or not exactly
        // ReadAfterShareSkipData (subclasses fail the class comparison), or when readAfterHash is
        // empty.
        val data = intent?.extras?.let {

            if (!it.containsKey("ENTER_DATA")) {
                return@let null
            }
            it.getSerializable("ENTER_DATA")
                ?.takeIf { value -> value.javaClass == ReadAfterShareSkipData::class.java } as ReadAfterShareSkipData?
        } ?: return false
        mSkipData = data
        //检查是否为空
        return !TextUtils.isEmpty(data.readAfterHash)
    }

    /**
     * 构建中间文件
     */
    private fun buildSentenceFile(data: LocalDialogShareData) {

        // Renders every intermediate file, then registers them with the view model. Sentences take
        // progress up to 65, the logo brings it to 70, the optional user picture to 75 and the end
        // card to 79.
        val sentenceFiles = ArrayList<LocalShareSentenceFileData>()
        val logoPath = data.taskDir + "logo.png"
        val endPictirePath = data.taskDir + "end_pic.jpg"
        mBuilderTask.getScope().launch {
            showProgress = true
            progress = 0
            // Example: 5 sentences give 13 per sentence, so the display climbs 13, 26, ... 65 as
            // step counts finished sentences.
            var regionBase = 65f / mSkipData.sentenceTextList.size
            var step = 1
            launch {
                val produceChannel = createSentenceChannel(data.taskDir, sentenceFiles, this)
                // Four consumers match the four sentence views; saveSentenceView picks a view by
                // targetIndex % 4, so consecutive sentences land on different views.
                repeat(4) {
                    launch {
                        for (actionData in produceChannel) {
                            //多线处理数据
                            saveSentenceView(actionData)
                            progress = (regionBase * step++).toInt()
                            updateProgress(progress)
                        }
                    }
                }
            }.join()

            saveLogoPicture(logoPath)
            delay(500)
            progress = 70
            updateProgress(progress)
            // Only audio recordings get a user-picture cover; for video userPicPath stays empty
            // unless a custom image is chosen.
            if (!mSkipData.videoFlag) {
                userPicPath = data.taskDir + "user.jpg"
                saveUserPicture(userPicPath)
            }
            progress = 75
            updateProgress(progress)
            saveEndPicture(endPictirePath)
            delay(500)
            // Reaching 79 opens the gate in updateShareState and finishBuildStep.
            progress = 79
            updateProgress(progress)
            // Old build files are cleared before the new sentence and logo files are registered.
            viewModel.clearBuildFiles();
            viewModel.addSentenceFiles(sentenceFiles,logoPath)
            val customPath = if (customPicPath.isNotEmpty()) {
                customPicPath
            } else if (userPicPath.isNotEmpty()) {
                userPicPath
            } else {
                ""
            }
            viewModel.toggleMirror(mBinding.groupSwitch.isVisible && mBinding.switchOriginal.isChecked)

            viewModel.setExtendPicturePath2(customPath);
            viewModel.setEndPicturePath(endPictirePath)
            // Starts only if the view model already reports building; otherwise the
            // buildingObservable observer starts it later through updateShareState.
            if (viewModel.buildingObservable.value == true) {
                viewModel.startBuild()
            }
        }
    }

    /**
     * Emits one save action per sentence and, as a side effect, appends each file's time range to
     * sentenceFiles. Each range runs from the previous sentence's cutStop to its own, so cutStops
     * 1200 and 2500 give (0, 1200) and (1200, 2500). The channel closes when the block ends, which
     * ends the consumers' loops.
     */
    private suspend fun createSentenceChannel(
        taskDir: String,
        sentenceFiles: ArrayList<LocalShareSentenceFileData>,
        scope: CoroutineScope,
    ): ReceiveChannel<LocalShareSaveSentenceActionData> =
        scope.produce {
            var index = 0
            val isCJKFlag = DialogDataManage.isCjkLanguage(mSkipData.readAfterLang)
            var lastStopTime = 0L
            repeat(mSkipData.sentenceTextList.size) {
                val sentenceData = mSkipData.sentenceTextList[it]
                //拼接字幕
                val sbText = StringBuffer()
                sentenceData.wordTokens.forEach {
                    sbText.append(it.word)
                    // Non-CJK text gets a space after every word, including a trailing one; CJK
                    // words are joined directly.
                    if (!isCJKFlag) {
                        sbText.append(" ")
                    }
                }
                //句子截图路径
                val path = taskDir + it + ".png"
                sentenceFiles.add(
                    LocalShareSentenceFileData(
                        path, lastStopTime, sentenceData.cutStop
                    )
                )
                lastStopTime = sentenceData.cutStop
                val data = LocalShareSaveSentenceActionData(ArrayList(), index++)
                data.wordText = sbText.toString()
                data.outPath = path
                send(data)

                delay(300)
            }
        }

    /**
     * 申请权限后打开图片选择器
     */
    private fun openImagePickerWithPermissionCheck() {
        // The picker opens only when every requested permission is granted; a partial grant does
        // nothing.
        PermissionRequester.with(this)
            .permission(PermissionUtil.getMediaPermissions())
            .request { permissions, allPermission ->
                if (allPermission) {
                    val intent = Intent(Intent.ACTION_PICK, null)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    pickImageLauncher.launch(intent)
                }
            }
    }

    /**
     * 显示封面选择弹窗
     */
    private fun showRepeatDialog() {
        // The dialog is built once and reused. Only indices 0 (default cover) and 2 (pick an
        // image) are handled, and the third label names video or audio depending on the recording.
        if (repeatDialog == null) {
            repeatDialog = OptionDialog(this, object : OptionDialog.Listener {
                override fun onOptionSelected(index: Int) {
                    when (index) {
                        0 -> {
                            resetPicType()
                        }
                        2 -> {
                            openImagePickerWithPermissionCheck()
                        }
                    }
                }
            })
            repeatDialog?.addOptions(
                option1 = getString(R.string.share_repeat_btn_default),
                option3 = if (mSkipData.videoFlag) getString(R.string.share_repeat_btn_video) else
                    getString(R.string.share_repeat_btn_audio)
            )

        }
        repeatDialog?.show()
    }


    /**
     * 打开导出图片页面
     */
    private fun openEndPicture() {
        // Nothing opens until the view model has message data; both users are attached and stored
        // in DialogDataManage for the end-picture screen to read.
        val data = viewModel.getMessageLive().value ?: return
        data.userData = mSkipData.userData
        data.originalUserData = mSkipData.originalUserData
        DialogDataManage.saveShareEndPictureData(data)
        endPictureLauncher.launch(Intent(this, ReadAfterEndPictureActivity::class.java))
    }

    /**
     * 设置自定义图片
     */
    private fun setCustomPicture(path: String) {
        // The label switches to "image" first; an empty path then restores the default label and
        // clears the cover through resetPicType.
        mBinding.tvPicType.text = getString(R.string.share_repeat_btn_image)
        customPicPath = path
        if (TextUtils.isEmpty(path)) {
            resetPicType()
        } else {
            updateShareState()
        }
    }

    /**
     * 重置封面选择
     */
    private fun resetPicType() {
        mBinding.tvPicType.text = getString(R.string.share_repeat_btn_default)
        customPicPath = ""
        updateShareState()
    }

    /**
     * 更新构建进度
     */
    private fun updateProgress(value: Int) {
        if (!showProgress) {
            return
        }
        // Shows local progress plus baseProgress, for example 65 + 10 = "75%".
        mBinding.tvProgress.text = "${(value + baseProgress)}%"
    }

    /**
     * 构建状态监听
     */
    private fun onShareStatusChanged(
        it: LocalDialogShareData,
    ) {

        // Negative status values are build errors and close the screen with that code.
        showProgress = false
        if (it.status < 0) {
            showBuildError(it.status)
            return
        }
        if (it.status == 1) {
            buildSentenceFile(it)
        } else if (it.status == 2) {
            showProgress = true
            mBinding.ivVideoCover.isVisible = true
            mBinding.groupLoading.isVisible = true
            mBinding.viewShare.isEnabled = false
            mBinding.viewDownload.isEnabled = false
            mBinding.pbProgress.progress = 0
            mBinding.videoView.pausePlayback()
            // During merging, tickTimePosition is added on top of the last local progress before
            // the building offset.
            updateProgress(progress + it.tickTimePosition)
        } else if (it.status == 3) {
            mBinding.ivVideoCover.isVisible = false
            mBinding.groupLoading.isVisible = false
            mBinding.videoView.setCacheVideoData(it.sharePath)
            mBinding.videoView.seekAndPlay()
            mBinding.pbProgress.progress = 0
            mBinding.viewShare.isEnabled = true
            // The listeners capture this status's sharePath, so each later status 3 replaces them
            // with the newest file.
            mBinding.viewShare.setOnClickListener { _ -> shareImage(it.sharePath) }
            mBinding.viewDownload.isEnabled = true
            mBinding.viewDownload.setOnClickListener { _ -> saveVideo(it.sharePath) }
        }
    }


    /**
     * 更新自定义素材消息
     */
    private fun updateCustomMessageView() {
        // Returns quietly when no end-picture data or current message is stored.
        val data = DialogDataManage.getShareEndPictureData() ?: return
        val showMessageData = data.currentMessageData ?: return
        //更新首页预览
        mBinding.tvMessageType.text = "${showMessageData.main}${showMessageData.bold ?: ""}"
        //更新分享界面
        mBinding.includeShareEnd.apply {
            groupOriginal.isVisible = data.showOriginalUserFlag
            // An empty bold part means a single-language message: only the simple title shows, and
            // the two-line title group is hidden.
            val singleLangFlag = TextUtils.isEmpty(showMessageData.bold)
            tvSimpleTitle.text =
                if (singleLangFlag) showMessageData.main else ""
            tvTitle.text = showMessageData.main
            tvSubtitle.text = showMessageData.bold ?: ""
            groupTitle.isVisible = !singleLangFlag
        }
        //更新一下图片
        mBuilderTask.getScope().launch {
            delay(500)
            finishBuildStep()
        }
    }

    /**
     * 开关切换
     */
    private fun onOriginalSwitchChanged() {
        // Mirror is recomputed from the switch and the build restarted, which again is a no-op
        // before rendering finishes.
        viewModel.toggleMirror(mBinding.groupSwitch.isVisible && mBinding.switchOriginal.isChecked)
        updateShareState()
    }


    //保存句子
    suspend fun saveSentenceView(actionData: LocalShareSaveSentenceActionData) {
        // The four sentence views let up to four snapshots proceed at once without sharing a view.
        val childView = when (actionData.targetIndex % 4) {
            0 -> mBinding.includeShareSentence0
            1 -> mBinding.includeShareSentence1
            2 -> mBinding.includeShareSentence2
            3 -> mBinding.includeShareSentence3
            else -> return
        }
        childView.tvSentence.text = actionData.wordText
        //进行截图
        delay(500)
        val bitmap = childView.root.drawToBitmap()
        PictureUtil.saveBitmap(bitmap, actionData.outPath, true)
        delay(500)
    }

    //保存logo
    private fun saveLogoPicture(path: String) {
        val bitmap = mBinding.includeShareLogo.root.drawToBitmap()
        PictureUtil.saveBitmap(bitmap, path, true)
    }

    //保存用户头像
    private fun saveUserPicture(path: String) {
        val bitmap = mBinding.includeShareUser.root.drawToBitmap()
        PictureUtil.saveBitmap(bitmap, path, false)
    }

    //保存导出图片
    private fun saveEndPicture(path: String) {
        // Uses the end card filled in setupViews and updated by updateCustomMessageView.
        val bitmap = mBinding.includeShareEnd.root.drawToBitmap()
        PictureUtil.saveBitmap(bitmap, path, false)
    }
}
