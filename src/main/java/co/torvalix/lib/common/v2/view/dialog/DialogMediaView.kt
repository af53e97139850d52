/*
 * Shows a main media player and an optional secondary player in one layout, and keeps the
 * secondary in step with the main one. Each DialogMediaPlayer reports through its own inner
 * listener, and those listeners set the readiness and playing flags that seekTo and setPlaying
 * check first, so commands given before a player reports ready are dropped. The host supplies
 * MediaActionCallback, and its isPlayingNow answer is read again on ready and on every progress
 * tick to decide whether the main player keeps running. setMediaData clears readiness for each new
 * clip, and destroyView releases both players.
 */
package co.torvalix.lib.common.v2.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.databinding.M12ViewDialogMediaBinding
import co.torvalix.lib.common.v2.tryCatchFinally
import unnamed.CustomRooClickListener
import unnamed.DimenConverter

/**
 * 对话媒体视图组件
 * 
 * 这是一个专门用于对话场景的媒体播放组件。
 * 该组件封装了 [DialogMediaPlayer]，提供了便捷的播放控制接口。
 * 
 * 主要功能：
 * 1. 主要媒体与原始媒体同步播放、暂停和跳转
 * 2. 支持封面加载
 * 3. 支持视频比例调整、播放速度和静音控制
 * 4. 提供丰富的回调接口
 * 
 * 设计模式：
 * - 使用 ViewBinding 进行视图绑定
 * - 采用组合模式，使用 [DialogMediaPlayer] 处理媒体播放
 * 
 * 注意事项：
 * - 组件销毁时需要调用 [destroyView] 释放资源
 */
class DialogMediaView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * 自定义点击监听器
     * 播放/暂停点击未启用时，用于处理播放区域的点击事件
     */
    private var customRooClick: CustomRooClickListener? = null

    /**
     * 媒体准备就绪状态
     * 用于跟踪主要媒体是否已准备好播放
     */
    private var fullMediaReady = false

    /**
     * 次要媒体准备就绪状态
     * 用于跟踪原始媒体是否已准备好播放
     */
    private var smallMediaReady = false

    /**
     * 播放状态
     * 用于管理主要媒体的播放状态
     */
    private var fullMediaPlaying = false

    /**
     * 媒体操作回调
     * 用于处理媒体播放相关的事件
     */
    private var mediaActionCallback: MediaActionCallback? = null

    /**
     * 是否隐藏原始标签
     * 用于控制原始文本标签的显示状态
     */
    private var originalLabelHidden = false

    /**
     * 日志标签
     */
    private val logTag = "DialogMediaView"

    /**
     * 播放/暂停点击是否启用
     * 用于启用/禁用点击播放功能
     */
    private var playPauseClickEnabled = true

    // 媒体视图绑定
    private lateinit var mediaBinding: M12ViewDialogMediaBinding

    // 媒体回调
    private val fullMediaCallback = FullMediaCallback()
    private val smallMediaCallback = SmallMediaCallback()

    // 媒体持有者
    private lateinit var fullMediaHolder: DialogMediaPlayer
    /**
     * Each player has its own listener instance, so the ready flags for the main and secondary
     * players are set separately.
     */
    private lateinit var smallMediaHolder: DialogMediaPlayer

    /**
     * 初始化代码块
     * 
     * 1. 初始化视图绑定
     * 2. 创建媒体持有者
     * 3. 设置点击监听器
     */
    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so the binding
        // root becomes a single child of this RelativeLayout.
        mediaBinding = M12ViewDialogMediaBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mediaBinding.root)

        // 创建全屏视图持有者
        fullMediaHolder = DialogMediaPlayer(mediaBinding.includeMedia)
        fullMediaHolder.setListener(fullMediaCallback)
        // markReady is called on the players themselves; the fullMediaReady and smallMediaReady
        // fields of this view stay false until each player's onMediaReady callback arrives.
        fullMediaHolder.markReady()

        // 创建小屏幕视图持有者
        smallMediaHolder = DialogMediaPlayer(mediaBinding.includeOriginalMedia)
        smallMediaHolder.setListener(smallMediaCallback)
        smallMediaHolder.markReady()

        // 设置蒙层点击事件
        mediaBinding.ivOriginalMask.setOnClickListener {
            // The mask over the secondary media only forwards the click to the host and does not
            // toggle playback, unlike the main player's onMaskClick below.
            mediaActionCallback?.onMaskClick()
        }
    }

    /**
     * 获取或设置当前播放位置
     * 
     * 获取：从主要媒体获取当前播放位置
     * 设置：更新主要媒体的播放位置
     */
    var currentPosition: Long
        get() = fullMediaHolder.getPosition()
        set(value) {
            // The setter only stores savedPosition on the main player and issues no seek here,
            // while the getter reads getPosition rather than savedPosition.
            fullMediaHolder.savedPosition = value
        }

    /**
     * 获取当前全屏媒体的URI
     */
    val fullMediaUri: String
        get() = fullMediaHolder.currentUri

    /**
     * 销毁视图
     * 释放所有媒体资源和回调引用
     */
    fun destroyView() {
        tryCatchFinally({
            // Each player is released in its own tryCatchFinally call, and the host callback is
            // cleared afterwards, so player events that arrive later reach no host code.
            fullMediaHolder.releaseVideo()
        })
        tryCatchFinally({
            smallMediaHolder.releaseVideo()
        })
        mediaActionCallback = null
    }

    /**
     * 隐藏音频波形
     */
    fun hideAudioWave() {
        mediaBinding.includeMedia.audioWaveView.visibility = View.GONE
    }

    /**
     * 加载封面
     */
    fun loadCover(cover: String) {
        fullMediaHolder.updateCover(cover)
    }

    /**
     * 跳转到指定位置
     */
    fun seekTo(position: Long, duration: Long) {
        // 1. 如果主要媒体未就绪，直接返回
        if (!fullMediaReady) {
            // A seek made before the main player has reported onMediaReady is dropped, not queued.
            return
        }

        // 2. 控制主要媒体播放
        fullMediaHolder.playMedia(position, duration)

        // 3. 如果次要媒体未就绪，直接返回
        if (!smallMediaReady) {
            // The secondary player follows only when it is also ready, and the main seek above has
            // already run either way.
            return
        }

        // 4. 控制次要媒体播放
        smallMediaHolder.playMedia(position, duration)
    }

    /**
     * 设置扩展区域高度
     */
    fun setExtendRootHeight(height: Int) {
        val extendRoot = mediaBinding.includeMedia.viewExtendRoot
        val layoutParams = extendRoot.layoutParams
        // Assigning layoutParams back is what makes the view apply the new height.
        layoutParams.height = height
        extendRoot.layoutParams = layoutParams
    }

    /**
     * 调整静音按钮的下边距
     */
    fun adjustAudioMuteMargin() {
        val muteButton = mediaBinding.includeMedia.ivMediaAudioMute
        // The cast requires the mute button's parent to be a ConstraintLayout; any other parent
        // would throw a ClassCastException here.
        val params = muteButton.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = DimenConverter.dpToPx(80)
        muteButton.layoutParams = params
    }

    /**
     * 设置自定义点击监听器
     */
    fun setCustomRooClick(onCustomRooClick: CustomRooClickListener) {
        customRooClick = onCustomRooClick
    }

    /**
     * 设置媒体操作回调
     */
    fun setMediaActionCallback(action: MediaActionCallback) {
        mediaActionCallback = action
    }

    /**
     * 设置视频比例
     */
    fun setVideoRatio(ratio: Float) {
        var videoRatio = ratio
        // 比例为 0 时按 100 处理，最大不超过 133.33334
        videoRatio = if (videoRatio == 0f) 100f else videoRatio
        videoRatio = if (videoRatio > 133.33334f) 133.33334f else videoRatio
        val params = mediaBinding.viewMediaFrame.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "100:$videoRatio"
        mediaBinding.viewMediaFrame.layoutParams = params
        if (videoRatio != 100f) {
            // Resize mode is switched on for any non-square ratio, and this method never switches
            // it back off when a later call passes 100.
            mediaBinding.includeMedia.videoView.setResizeMode(true)
        }
    }

    /**
     * 设置静音状态
     */
    fun setMute(mute: Boolean) {
        // 设置主要媒体静音状态
        if (::fullMediaHolder.isInitialized) {
            // The secondary player also gets setForceMute(true) in setMediaData, so this flag is
            // not the only mute control on it.
            fullMediaHolder.setMute(mute)
        }

        if (::smallMediaHolder.isInitialized) {
            smallMediaHolder.setMute(mute)
        }
    }

    /**
     * 设置媒体数据
     * 
     * @param data 主要媒体数据
     * @param smallData 次要媒体数据（可选）
     * @param useCache 是否使用缓存
     */
    fun setMediaData(
        data: LocalDialogMediaData, smallData: LocalDialogMediaData? = null, useCache: Boolean = false
    ) {
        // 1. 设置主要媒体
        fullMediaReady = false
        // Both ready flags are cleared before the new data is handed over, so seekTo and
        // setPlaying ignore calls until each player reports onMediaReady for the new clip. Speed
        // goes back to 1 for every new clip.
        fullMediaHolder.setMediaData(data, useCache)
        fullMediaHolder.setPlaySpeed(1f)

        // 2. 处理次要媒体
        smallMediaReady = false

        // 3. 根据数据情况设置显示状态和媒体内容
        if (smallData != null) {
            // 3.1 显示次要媒体
            mediaBinding.viewOriginalMedia.visibility = View.VISIBLE
            // The label follows the hidden flag stored by setOriginalLabel.
            mediaBinding.tvOriginalLabel.visibility = if (originalLabelHidden) View.INVISIBLE else View.VISIBLE

            // 3.2 设置次要媒体数据
            smallMediaHolder.setMediaData(smallData, useCache)
            // Only the main player carries sound.
            smallMediaHolder.setForceMute(true) // 原始媒体不需要播放声音

            // 3.3 mediaType 为 2 时开始播放
            if (smallData.mediaType == 2) {
                // For mediaType 2 the secondary starts at once. SmallMediaCallback pauses it
                // again, on ready or on progress, whenever the main player is not playing.
                smallMediaHolder.play()
            }
            smallMediaHolder.showProgress = false
        } else {
            // 3.4 隐藏次要媒体
            mediaBinding.viewOriginalMedia.visibility = View.GONE
            mediaBinding.tvOriginalLabel.visibility = View.INVISIBLE

            // 3.5 暂停并重置次要媒体
            smallMediaHolder.pause()
            // With no secondary data, the secondary player is paused and reset while its container
            // is hidden.
            smallMediaHolder.resetMedia()
        }
    }

    /**
     * 设置播放/暂停状态
     * 
     * @param play 是否播放
     * @param position 播放位置
     */
    fun setPlaying(play: Boolean, position: Long = 0) {
        // 如果主要媒体未准备就绪，直接返回
        if (!fullMediaReady) {
            return
        }

        // 播放或暂停主要媒体
        if (play) {
            // position defaults to 0, so a call without a position passes playMedia(0).
            fullMediaHolder.playMedia(position)
        } else {
            fullMediaHolder.pause()
        }

        // 如果次要媒体未准备就绪，直接返回
        if (!smallMediaReady) {
            return
        }

        // 播放或暂停次要媒体
        if (play) {
            smallMediaHolder.playMedia(position)
        } else {
            smallMediaHolder.pause()
        }
    }

    /**
     * 设置原始标签
     * 
     * @param label 标签文本
     * @param hidden 是否隐藏
     */
    fun setOriginalLabel(label: String = "", hidden: Boolean = false) {
        mediaBinding.tvOriginalLabel.text = label
        mediaBinding.tvOriginalLabel.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        // The flag is stored so that setMediaData can apply it again when the secondary view is
        // shown.
        originalLabelHidden = hidden
    }

    /**
     * 设置播放速度
     */
    fun setSpeed(speed: Float, force: Boolean) {
        fullMediaHolder.setPlaySpeed(speed, force)
        // Speed reaches the secondary player only while its container is visible.
        if (mediaBinding.viewOriginalMedia.visibility == View.VISIBLE) {
            smallMediaHolder.setPlaySpeed(speed, force)
        }
    }

    /**
     * 更新播放状态
     */
    fun updatePlayingState() {
        // The host's isPlayingNow answer is the source of truth. With no callback set, the state
        // becomes false, and onProgress then pauses the main player.
        fullMediaPlaying = mediaActionCallback?.isPlayingNow() ?: false
    }

    /**
     * 设置循环播放
     */
    fun setLooping(loop: Boolean) {
        // Looping applies to the main player only.
        fullMediaHolder.setLooping(loop)
    }

    /**
     * 设置播放/暂停点击是否启用
     */
    fun setPlayPauseClickEnable(enable: Boolean) {
        playPauseClickEnabled = enable
    }

    /**
     * 全屏媒体回调接口
     */
    inner class FullMediaCallback : DialogMediaPlayer.MediaPlayerListener() {

        /**
         * 当媒体准备就绪时回调
         */
        override fun onMediaReady(position: Long) {
            // The ready flag is set first so that setPlaying passes its guard. The host is then
            // asked whether playback should run, and the main player starts or pauses at the
            // position it reported.
            fullMediaReady = true
            updatePlayingState()
            setPlaying(fullMediaPlaying, position)
        }

        /**
         * 当开始播放时回调
         */
        override fun onPlayStart() {
            fullMediaPlaying = true
            mediaActionCallback?.onPlayStarted()
        }

        /**
         * 当暂停播放时回调
         */
        override fun onPlayPause() {
            // Pausing the main player also pauses the secondary before the host hears onPaused.
            fullMediaPlaying = false
            // 暂停小屏幕媒体
            smallMediaHolder.pause()
            mediaActionCallback?.onPaused()
        }

        /**
         * 当播放停止时回调
         */
        override fun onPlayComplete() {
            // Completion pauses the secondary in the same way, then reports onStopped.
            fullMediaPlaying = false
            smallMediaHolder.pause()
            mediaActionCallback?.onStopped()
        }

        /**
         * 当播放进度更新时回调
         */
        override fun onProgress(progress: Int, position: Long, duration: Long) {
            // 通知外部进度变化
            mediaActionCallback?.onProgressChanged(position, progress)

            // The host's answer is read again on every tick. If it says not playing, the main
            // player is paused even if it is running; if it says playing, the secondary is
            // restarted when it is not playing.
            updatePlayingState()
            if (!fullMediaPlaying) {
                fullMediaHolder.pause()
            }
            // 同步小屏幕媒体播放状态
            if (fullMediaPlaying) {
                if (!smallMediaHolder.isPlaying()) {
                    smallMediaHolder.play()
                }
            }
        }

        /**
         * 当媒体点击时回调
         */
        override fun onMaskClick() {
            // The host receives the state from before the toggle, for example true when the click
            // is about to pause. When play/pause clicks are disabled, the click goes to
            // customRooClick instead, with this view as the argument.
            mediaActionCallback?.onPlayStateChanged(fullMediaPlaying)

            if (playPauseClickEnabled) {
                fullMediaHolder.togglePlay()
            } else {
                customRooClick?.onClick(this@DialogMediaView)
            }
        }

        /**
         * 当进度条拖动时回调
         */
        override fun onSeek(progress: Int) {
            val duration = fullMediaHolder.getDuration()
            if (duration <= 0) return

            // Progress is a percentage: a duration of 60000 at progress 25 gives 15000. The -1 is
            // passed as the duration to playMedia for both players. A duration of 0 or less
            // returns early.
            val position = (duration * progress / 100)
            seekTo(position, -1L)
        }
    }

    /**
     * 小屏幕媒体回调接口
     */
    inner class SmallMediaCallback : DialogMediaPlayer.MediaPlayerListener() {

        /**
         * 当媒体准备就绪时回调
         */
        override fun onMediaReady(position: Long) {
            smallMediaReady = true
            // A secondary that becomes ready while the main player is stopped is held paused. It
            // is started only by the main player's onProgress or by setPlaying.
            if (!fullMediaPlaying) {
                smallMediaHolder.pause()
            }
        }

        /**
         * 当播放进度更新时回调
         */
        override fun onProgress(progress: Int, position: Long, duration: Long) {
            // This check repeats on every tick, so the secondary is paused again whenever the main
            // player is stopped.
            if (!fullMediaPlaying) {
                smallMediaHolder.pause()
            }
        }
    }

    /**
     * 媒体操作回调接口
     */
    interface MediaActionCallback {
        /**
         * 点击播放区域时回调，参数为当前播放状态
         */
        fun onPlayStateChanged(isPlaying: Boolean) {}

        /**
         * 当播放进度更新时回调
         */
        fun onProgressChanged(position: Long, progress: Int) {}

        /**
         * 检查播放状态
         */
        fun isPlayingNow(): Boolean

        /**
         * 当播放开始时回调
         */
        fun onPlayStarted() {}

        /**
         * 当原始媒体蒙层点击时回调
         */
        fun onMaskClick() {}

        /**
         * 当播放暂停时回调
         */
        fun onPaused() {}

        /**
         * 当播放停止时回调
         */
        fun onStopped() {}
    }

}
