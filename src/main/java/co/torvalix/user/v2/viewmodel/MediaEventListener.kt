/*
 * Passed to PlayerHost.create by WelcomeViewModel, so playback progress and completion go
 * unobserved.
 */
package co.torvalix.user.v2.viewmodel

import unnamed.PlayerHost

/**
 * @description : 不关心视频播放的状态，进度与结束回调为空实现
 */
class MediaEventListener : PlayerHost.Listener {
  override fun onProgress(index: Int, current: Long, total: Long) {

  }

  override fun onPlayComplete() {

  }
}
