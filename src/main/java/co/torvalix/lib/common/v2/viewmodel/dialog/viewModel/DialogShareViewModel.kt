/*
 * Builds shareable media for one dialog. shareDialog stores the dialog hash and calls prepareBuild
 * with the requested media type. addShareFiles then puts the generated sentence images and a logo
 * into buildData.firstData. startBuild fills in the path, duration and size for that media type
 * and calls markBuilding. For types 1 and 2 this happens after an async load keyed by the stored
 * dialog hash, so shareDialog must come first. isReadyToMerge decides whether a merge can start,
 * and clearBuildFile deletes the collected files and resets that state.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.media.MediaPlayer
import android.text.TextUtils
import co.torvalix.lib.common.media.util.MediaFileUtil
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.dialog.DialogShareSkipData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogShareData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareFileData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareSentenceFileData
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.util.FileUtil
import co.torvalix.lib.common.v2.util.PictureUtil
import unnamed.AppPaths
import unnamed.AppUrls

class DialogShareViewModel : ShareBuildViewModel() {

    /**
     * Accumulates across addShareFiles calls and is emptied only by clearBuildFile.
     */
    private val shareFiles: ArrayList<LocalShareSentenceFileData>

    /**
     * An empty value blocks isReadyToMerge for every media type except 0.
     */
    private var logoPath: String

    private var dialogHash: String

    init {
        shareFiles = ArrayList()
        logoPath = ""
        dialogHash = ""
    }

    override fun getMergeMode(): Int {
        return 0
    }

    override fun isReadyToMerge(): Boolean {
        // Type 0 needs only a media path, while the other types need sentences plus a logo.
        if (buildData.firstData.mediaType == 0) {
            return !TextUtils.isEmpty(buildData.firstData.mediaPath)
        }
        return buildData.firstData.sentenceList.isNotEmpty() && !TextUtils.isEmpty(logoPath)
    }

    fun shareDialog(data: DialogShareSkipData) {
        dialogHash = data.dialogHash
        val path: String = "${AppPaths.shareDir()}/"
        val shareData: LocalDialogShareData = LocalDialogShareData(
            path, 0, LocalShareFileData(data.mediaType, 0)
        )
        prepareBuild(shareData)
    }

    /**
     * For type 0 only the first file of this call becomes the media path, or an empty path if the
     * list is empty. Other types copy the whole accumulated shareFiles list, not just fileList.
     */
    fun addShareFiles(fileList: ArrayList<LocalShareSentenceFileData>, firstLogoPath: String) {
        this.shareFiles.addAll(fileList)
        this.logoPath = firstLogoPath


        val top = buildData.firstData
        with(top) {
            // Clearing first keeps sentenceList from duplicating entries, because shareFiles keeps
            // everything from earlier calls.
            sentenceList.clear()
            if (mediaType == 0) {
                mediaPath = if (fileList.isNotEmpty()) fileList[0].path else ""
            } else {
                sentenceList.addAll(shareFiles)
            }
            logoPicturePath = logoPath
        }
    }

    /**
     * Deletes every collected file and the logo, then forgets them so the next addShareFiles call
     * starts from an empty list.
     */
    fun clearBuildFile() {
        runSafely {
            for (fileData in shareFiles) {
                FileUtil.deleteFile(fileData.path)
            }
        }
        runSafely { FileUtil.deleteFile(logoPath) }
        shareFiles.clear()
        logoPath = ""
    }

    override fun startBuild() {
        val mediaData = buildData.firstData
        // Types 0, 1 and 2 set their sizes; any other type reports status -1 instead of building.
        when (mediaData.mediaType) {
            0 -> {
                // Type 0 uses a fixed 5000 ms duration and a square 540x540 size.
                mediaData.mediaDuration = 5000L
                mediaData.mediaWidth = 540
                mediaData.mediaHeight = 540
                markBuilding()
            }
            1 -> {
                // The duration is read from a temporary MediaPlayer, which the finally block
                // releases even if prepare throws.
                MediaFileUtil.getInstance().loadAudio(dialogHash, successBlock = {
                    mediaData.mediaPath = it
                    val mediaPlayer = MediaPlayer()
                    try {
                        mediaPlayer.setDataSource(it)
                        mediaPlayer.prepare()
                        val duration = mediaPlayer.duration
                        mediaData.mediaDuration = duration.toLong()
                        mediaPlayer.stop()
                        mediaPlayer.reset()
                    } finally {
                        mediaPlayer.release()
                    }
                    mediaData.mediaWidth = 540
                    mediaData.mediaHeight = 540
                    markBuilding()
                })
            }
            2 -> {
                MediaFileUtil.getInstance().loadVideo(
                    dialogHash,
                    successBlock = {
                        mediaData.mediaPath = it
                        val url: String = AppUrls.getThumbnailUrl(dialogHash)
                        PictureUtil.loadNetPicture(AppGlobals.currentActivity, url) {
                            val width = 540
                            // Example: a 1080x720 thumbnail gives 540*720/1080 = 360, plus 135 =
                            // 495. A portrait 720x1080 thumbnail keeps 540, so the height becomes
                            // 675.
                            var height = if (it.width <= it.height) width else width * it.height / it.width
                            height += 135
                            mediaData.mediaWidth = width
                            mediaData.mediaHeight = height
                            markBuilding()
                        }
                    }
                )
            }
            else -> updateBuildStatus(-1)
        }
    }
}
