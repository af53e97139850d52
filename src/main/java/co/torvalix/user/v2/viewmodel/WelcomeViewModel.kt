/*
 * Holds Compose state for an onboarding read-after flow: audio is recorded to one fixed path,
 * played back or discarded, then uploaded and submitted through mCommentRepository. startRecording
 * sets STEP3, stopRecording sets STEP4 and discardRecording returns to STEP2. The SendToHer and
 * RefreshDialogIntro callbacks write back into submitting, dialogIntro and mediaControl.
 */
package co.torvalix.user.v2.viewmodel

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import co.torvalix.lib.common.enums.OnBoardingReadAfterStatus
import co.torvalix.lib.common.media.material.MediaActionControl
import co.torvalix.lib.common.media.util.RecordUtil
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.user.DialogIntro
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.PlayerHost

class WelcomeViewModel constructor(
  val mCommentRepository: CommentRepository
) : BaseNetViewModel() {
  //图标尺寸
  val iconSize = mutableStateOf(8f)

  //日志tag
  val tag = "WelcomeViewModel"

  //是否显示了小tips
  val tipVisible = mutableStateOf(false)

  //是否正在录音
  val recording = mutableStateOf(false)

  //是否正在提交录音
  val submitting = mutableStateOf(false)

  //Dialog的信息
  val dialogIntro = mutableStateOf<DialogIntro?>(null)

  //视频信息
  val mediaControl = mutableStateOf(MediaActionControl().apply {
    setSeekPending(true)
  })

  //当前的引导步骤
  val currentStep =
    mutableStateOf(OnBoardingReadAfterStatus.STEP1_SHOW_DEFALUT_TIPS)

  /**
   * Same MutableState object as currentStep, so a write through either is seen by both.
   */
  val status: MutableState<OnBoardingReadAfterStatus> = currentStep

  //是否是read after组件处于激活
  val readAfterActive = mutableStateOf(false)

  //是否显示教学弹窗
  val dialogShowing = mutableStateOf(false)

  //录音路径
  val recordPath = RecordUtil.getRecordAudioPath()

  //录音器
  val recorder = RecordUtil.createRecorder()

  //播放
  val player = PlayerHost.create(MediaEventListener())

  //播放中吗
  val playing = mutableStateOf(false)

  //记录播放到的位置
  var playPosition = -1L

  //readAfter时长
  var readDuration = 0L

  /**
   * Set by startRecording and read by stopRecording to compute readDuration.
   */
  private var startTime = 0L

  fun startPlayback(context: Activity) {
    // The player is prepared again on every start; playPosition stays -1 until stopPlayback saves
    // a position.
    player.prepare(context, recordPath)
    player.playRange(playPosition)
    playing.value = true
  }

  fun stopPlayback() {
    // Read before pausing so the next startPlayback continues from here.
    playPosition = player.getCurrentPosition()
    player.pause()
    playing.value = false
  }

  fun startRecording() {
    mediaControl.value.emitReset()
    recorder.start(recordPath)
    startTime = System.currentTimeMillis()
    setStatus(OnBoardingReadAfterStatus.STEP3_SHOW_READ_AFTER_ING)
  }

  fun stopRecording() {
    recorder.stop()
    // Wall-clock duration, e.g. start at 10000 ms and stop at 14500 ms gives 4500.
    readDuration = System.currentTimeMillis() - startTime
    setStatus(OnBoardingReadAfterStatus.STEP4_SHOW_READ_AFTER_COMPLETE)
  }

  fun discardRecording() {
    RecordUtil.deleteFile(recordPath)
    hideReadAfter()
    playPosition = -1L
    setStatus(OnBoardingReadAfterStatus.STEP2_SHOW_READ_AFTER)
  }

  fun submitReadAfter(
    dialogHash: String,
    dialogLang: String,
    fileName: String,
    fileDuration: Int,
    videoFlag: Boolean,
    onSuccess: () -> Unit,
    onFailed: (String, Int) -> Unit
  ) {
    // Both callbacks clear submitting before notifying the caller, so the flag ends false either
    // way.
    launchNetRequest(
      { mCommentRepository.submitReadAfter(dialogHash, dialogLang, fileName, fileDuration, videoFlag) },
      {
        submitting.value = false
        onSuccess.invoke()
      },
      { msg: String, code: Int ->
        submitting.value = false
        onFailed.invoke(msg, code)
      })
  }

  fun setStatus(onBoardingReadAfterStatus: OnBoardingReadAfterStatus) {
    this.currentStep.value = onBoardingReadAfterStatus
  }

  fun showTip() {
    tipVisible.value = true
  }

  fun showReadAfter() {
    readAfterActive.value = true
  }

  fun hideReadAfter() {
    readAfterActive.value = false
  }

  fun setNotifyTime(hour: Int, context: BaseRootActivity, onNofityTimeSuccess: () -> Unit) {
    //保存时间
    kotlin.run {
      //开启通知
      AppEventUtils.openNoticeSettings(context)
    }

    /**
     * 将时间同步到服务器
     */
    //换算推送小时，结果为 -1 时改为 23
    var hourOfDayNew = hour + 12 - 1
    // hour + 11 is -1 only when hour is -12; hour 3 gives 14, while hour 13 gives 24, which is
    // sent unchanged.
    if (hourOfDayNew == -1) {
      hourOfDayNew = 23
    }
    // No failure block is passed, and the settings screen has already opened regardless of this
    // request's outcome.
    launchNetRequest(
      requestBlock = {
        mCommentRepository.loadUserInfo(hourOfDayNew)
      },
      successBlock = {
        onNofityTimeSuccess()
      })
  }

  override fun onCleared() {
    super.onCleared()
    // Runs on clearing whether or not recording or playback was active.
    recorder.stop()
    player.release()
  }
}
