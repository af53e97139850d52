/*
 * Assembles the data for a shareable clip of a read-after recording. initWithSkipData stores the
 * skip data, sets up a first segment and a fixed closing segment, and loads the share messages.
 * startBuild then loads the recording and, when one is needed, the original video. Both loads end
 * in buildIfReady, which calls markBuilding only once every required path is set. The caller
 * supplies sentence images, the logo and the end picture; isReadyToMerge checks for them, and
 * clearBuildFiles deletes them again.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.media.MediaPlayer
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.torvalix.lib.common.media.util.MediaFileUtil
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogShareData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareFileData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareMessageData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareSentenceFileData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareMessageNetData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareSkipData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.util.FileUtil

import java.util.ArrayList

import unnamed.AppPaths

class DialogReadsViewModel(
    private val mRepository: CommentRepository
) : ShareBuildViewModel() {
    //基础参数
    private lateinit var mSkipData: ReadAfterShareSkipData

    //ui数据
    private val _messageData = MutableLiveData<LocalShareMessageData>()
    fun getMessageLive(): LiveData<LocalShareMessageData> = _messageData

    //制作数据
    private val sentenceFiles: ArrayList<LocalShareSentenceFileData> = ArrayList()
    private var firstLogoPath: String = ""
    private var endPicturePath: String = ""

    /**
     * Stays empty when no original video is wanted or while it is still loading; buildIfReady and
     * toggleMirror both read it.
     */
    private var originalMediaPath: String = ""


    override fun getMergeMode(): Int {
        return 1
    }

    /**
     * Needs at least one sentence and non-empty logo and end picture paths; clearBuildFiles blanks
     * both paths, so this turns false until new files are added.
     */
    override fun isReadyToMerge(): Boolean {
        return buildData.firstData.sentenceList.size != 0
                && !TextUtils.isEmpty(firstLogoPath)
                && !TextUtils.isEmpty(endPicturePath)
    }

    /**
     * The media choice is ordered: a local path wins, then the video flag picks video over audio,
     * and each branch ends in loadLocalMedia.
     */
    override fun startBuild() {
        //开始下载第一段视频或者音频
        if (!TextUtils.isEmpty(mSkipData.localMediaPath)) {
            loadLocalMedia(mSkipData.localMediaPath)
        } else if (mSkipData.videoFlag) {
            MediaFileUtil.getInstance().loadReadsVideo(mSkipData.readAfterHash, successBlock = { path ->
                loadLocalMedia(path)
            })
        } else {
            MediaFileUtil.getInstance().loadReadsAudio(mSkipData.readAfterHash, successBlock = { path ->
                loadLocalMedia(path)
            })
        }
        //加载配置原始视频
        if (mSkipData.originalVideoFlag) {
            MediaFileUtil.getInstance().loadVideo(mSkipData.originalHash, successBlock = { path ->
                setOriginalMediaPath(path)
            })
        } else {
            setOriginalMediaPath("")
        }
    }

    /**
     * Both load callbacks call this, and the lock keeps the checks and markBuilding in one step.
     * For example, with originalVideoFlag set and the recording loaded first, it returns; when the
     * original path arrives, the second call passes.
     */
    @Synchronized
    fun buildIfReady() {
        if (TextUtils.isEmpty(buildData.firstData.mediaPath)) {
            return
        }
        //需要配置原始视频但是原始视频没有准备号
        if (mSkipData.originalVideoFlag && TextUtils.isEmpty(originalMediaPath)) {
            return
        }
        markBuilding()
    }

    fun clearBuildFiles() {
        // Each delete has its own runSafely, so one failure doesn't stop the other files from
        // being deleted.
        runSafely({
            sentenceFiles.forEach {
                FileUtil.deleteFile(it.path)
            }
        })
        runSafely({
            FileUtil.deleteFile(firstLogoPath)
        })
        runSafely({
            FileUtil.deleteFile(endPicturePath)
        })
        sentenceFiles.clear()
        firstLogoPath = ""
        endPicturePath = ""
    }

    fun initWithSkipData(data: ReadAfterShareSkipData) {
        this.mSkipData = data
        val rootPath = AppPaths.getRootPath() + "/"
        // The first segment's type argument is 2 for video and 1 otherwise.
        val buildData = LocalDialogShareData(
            rootPath,
            0,
            LocalShareFileData(if (data.videoFlag) 2 else 1, 0)
        )
        // The closing segment has a fixed 5000 duration and a 540x540 size; setEndPicturePath
        // later gives it its media.
        buildData.lastData = LocalShareFileData(0, 1).apply {
            mediaDuration = 5000
            mediaWidth = 540
            mediaHeight = 540
        }
        //获取分享配置
        getShareMessage(data.readAfterHash)
        //开始准备制作资源
        prepareBuild(buildData)
    }

    //添加句子音频合成图片
    fun addSentenceFiles(
        fileList: ArrayList<LocalShareSentenceFileData>,
        firstLogoPath: String
    ) {
        // Appends rather than replaces, so calls with 3 and then 2 files leave 5 sentences in the
        // first segment.
        this.sentenceFiles.addAll(fileList)
        this.firstLogoPath = firstLogoPath
        buildData.firstData!!.run {
            sentenceList.clear()
            sentenceList.addAll(sentenceFiles)
            logoPicturePath = firstLogoPath
        }
    }

    //设置结尾图片
    fun setEndPicturePath(endPicturePath: String) {
        this.endPicturePath = endPicturePath
        // Clears any sentences and logo, so the closing segment carries only the end picture.
        buildData.lastData?.apply {
            sentenceList.clear()
            logoPicturePath = ""
            mediaPath = endPicturePath
        }
    }

    //设置原始资源
    private fun setOriginalMediaPath(originalMediaPath: String) {
        this.originalMediaPath = originalMediaPath
        buildIfReady()
    }

    //设置扩展内容图片2
    fun setExtendPicturePath2(extendPath: String) {
        buildData.firstData!!.extendPicturePath = extendPath
    }

    //加载本地资源
    private fun loadLocalMedia(mediaPath: String) {
        // Runs after the media path is known, whether it was given locally or downloaded.
        buildData.firstData!!.apply {
            this.mediaPath = mediaPath
            // prepare() reads the file synchronously to get its duration in milliseconds; the
            // player is then stopped, reset and released.
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(mediaPath)
            mediaPlayer.prepare()
            mediaDuration = mediaPlayer.duration.toLong()
            mediaPlayer.stop()
            mediaPlayer.reset()
            mediaPlayer.release()
            // The size is fixed at 540x540 whatever the media's real size.
            mediaWidth = 540
            mediaHeight = 540
        }
        //本地文件加载完毕立即更新媒体大小，并准备做分享用
        buildIfReady()
    }


    //获取分享配置数据
    private fun getShareMessage(readAfterHash: String) = launchNetRequest(
        requestBlock = { mRepository.deleteComment(readAfterHash) },
        successBlock = {
            val list: ArrayList<ReadAfterShareMessageNetData> =
                it.data?.list ?: ArrayList()
            list.add(
                ReadAfterShareMessageNetData(main = "").apply {
                    this.localInputFlag = true
                }
            )
            LocalShareMessageData(list).apply {
                // A missing orgThumb or orgUser counts as 0, so the flag ends up false.
                showOriginalMediaFlag = (it.data?.orgThumb ?: 0) == 1
                showOriginalUserFlag = (it.data?.orgUser ?: 0) == 1
                currentIndex = 0
            }.run {
                _messageData.value = this
            }
        }
    )

    //标记分享成功
    fun markShareAction(customMediaFlag: Boolean, showOriginalUser: Boolean) = launchNetRequest(
        requestBlock = {
            val readAfterHash = mSkipData.readAfterHash
            val mirrorFlag = !TextUtils.isEmpty(buildData.firstData!!.mirrorMediaPath)
            val shareMessage = _messageData.value?.currentMessageData
            mRepository.shareReadAfter(
                readAfterHash,
                customMediaFlag,
                mirrorFlag,
                showOriginalUser,
                shareMessage
            )
        }
    )

    //切换镜像
    fun toggleMirror(mirrorFlag: Boolean) {
        // With no original media loaded, turning the mirror on still stores an empty path, so
        // markShareAction reports no mirror.
        buildData.firstData!!.mirrorMediaPath = if (mirrorFlag) originalMediaPath else ""
    }
}
