/*
 * Wraps an ExoPlayer-backed StyledPlayerView, a start button and a tap mask in a RelativeLayout.
 * The player is created lazily on the first setVideoData or setCacheVideoData call. It then loads
 * either a plain URI or, for http URLs, a progressive source read through MediaPlayerManager's
 * cache. PlayerMediaListener sends playback changes back into onPlaybackResumed, onPlaybackPaused
 * and onPlaybackEnded. These start or stop a 200 ms coroutine loop that reports progress to the
 * PlayerHost.Listener and pauses at an optional end position. release drops the player, so the
 * next set call builds a new one.
 */
package co.torvalix.lib.common.media.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CDNStatusManage
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.runSafe
import co.torvalix.lib.common.v2.setVisibleOrGone

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

import kotlin.math.abs

import unnamed.PlayerHost
import unnamed.MediaPlayerManager
import unnamed.ChunkedLogger

/**
 * 功能：实现视频播放相关的页面
 */
class PlayerVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * Log tag passed to ChunkedLogger by both data setters.
     */
    private val tag = "PlayerVideoView"

    // 播放器实例
    private var player: ExoPlayer? = null

    // 当前播放地址
    internal var videoUrl = ""

    // 是否使用缓存播放
    internal var cacheMode = false

    // 固定的播放开始按钮
    private lateinit var startButton: View

    // 固定的视频展示组件
    private lateinit var playerView: StyledPlayerView

    // 监听状态
    private val mediaListener = PlayerMediaListener(this)

    // 开始加载的时间
    internal var playStartTime: Long = 0

    // 是否显示播放图标
    private var iconFlag = true

    // 播放的结束位置，播放到此位置时自动暂停
    private var endPosition: Long = -1

    // 视频播放的回调监听器
    private var playListener: PlayerHost.Listener? = null

    // 异步进度通知任务
    private var progressTask: CoroutinesTask? = null

    /**
     * 播放器布局的初始化
     */
    init {
        // Inflating with this view as the root attaches the layout as its children. The `!!`
        // lookups below make a missing id fail at construction.
        val layoutView = LayoutInflater
                // 实现布局xml转换
                .from(context)
                // 布局文件
                .inflate(R.layout.l11_view_video_player, this)

        // 视频播放画面
        playerView = layoutView.findViewById<StyledPlayerView>(R.id.video_player_view)!!

        // 固定播放开始按钮
        startButton = layoutView.findViewById<View>(R.id.video_player_start)!!

        // 点击遮罩
        val maskView = layoutView.findViewById<View>(R.id.video_player_mask)!!
        // A tap anywhere on the mask toggles playback through onMaskClick.
        maskView.setOnClickListener { onMaskClick(it) }

        // 隐藏播放控制栏
        playerView.controllerAutoShow = false
        // With auto-show off and the controller hidden, the built-in controls stay away. Playback
        // is driven only by the mask and by callers.
        playerView.hideController()
    }

    /**
     * 处理点击事件
     */
    private fun onMaskClick(view: View) {
        // 如果在播放的话暂停播放
        if (isPlaying()) {
            // A tap while playing only pauses and never also restarts.
            pausePlayback()
            return
        }

        // 如果是可以播放的，开始播放
        if (playListener?.isPlayBlocked() != true) {
            // Playback goes ahead when there is no listener or when the listener does not report a
            // block. The default arguments resume from the current position and run to the
            // duration.
            seekAndPlay()
        }
    }

    /**
     * 播放器设置和初始化信息
     */
    private fun initPlayer() {
        // 设置播放器的内容设置
        player = ExoPlayer.Builder(context).build()
        // Binding the view to the player here lets it render frames from the player.
        playerView.player = player

        // 添加监听控制器
        MediaPlayerManager.attach(player)
        // The listener is added once per player. release removes it before the player reference is
        // dropped.
        player?.addListener(mediaListener)
    }

    /**
     * 设置视频的播放地址
     */
    fun setVideoData(uri: String) {
        ChunkedLogger.warn(tag, "=== video url=$uri")
        // Clearing these three fields makes PlayerMediaListener ignore loading changes for this
        // plain source.
        videoUrl = ""
        playStartTime = 0
        cacheMode = false
        // An existing player is reused, and its media item is replaced below.
        if (player == null) {
            initPlayer()
        }

        // 设置视频播放路径
        player?.setMediaItem(MediaItem.fromUri(Uri.parse(uri)))

        // 设置点播服务的播放
        player?.prepare()
    }

    /**
     * 播放结束的回调处理
     */
    internal fun onPlaybackEnded() {
        // Stopping the loop first means no progress callback can arrive after onPlayComplete.
        cancelProgressTask()
        playListener?.onPlayComplete()
        // The start button reappears at the end only when iconFlag allows it.
        if (iconFlag) {
            startButton.setVisibleOrGone(true)
        }
    }

    /**
     * 暂停播放的回调处理
     */
    internal fun onPlaybackPaused() {
        // Cancelling nulls the task, so the next resume creates a new one.
        cancelProgressTask()
        playListener?.onPlayPause()
        if (iconFlag) {
            startButton.setVisibleOrGone(true)
        }
    }

    /**
     * 开始播放的回调处理
     */
    internal fun onPlaybackResumed() {
        // updateProgress reports progress right away and then keeps rescheduling itself. The
        // button is hidden whatever iconFlag is.
        updateProgress()
        playListener?.onPlayStart()
        startButton.setVisibleOrGone(false)
    }

    /**
     * 设置缓存数据时
     * @param uri String
     */
    fun setCacheVideoData(uri: String) {
        ChunkedLogger.warn(tag, "=== video url=$uri")
        // The "http" prefix also matches https. Anything else goes through setVideoData uncached,
        // which clears videoUrl and cacheMode.
        if (!uri.startsWith("http")) {
            // 如果视频地址不是以http开头，则直接播放
            setVideoData(uri)
            return
        }
        // 记录视频地址
        videoUrl = uri

        // 设置当前是缓存模式播放
        cacheMode = true

        // 判断是否初始化了播放器
        if (player == null) {
            // The player is created before the cache-backed source is attached to it.
            initPlayer()
        }

        // 缓存的数据源拦截器
        val cache = MediaPlayerManager.cache()
        // Reads go through the shared cache, and missing data is fetched with the upstream
        // factory.
        val cacheDataSourceFactory =
                CacheDataSource.Factory()
                        .setCache(MediaPlayerManager.cache())
                        .setUpstreamDataSourceFactory(MediaPlayerManager.upstreamFactory())

        // 这边的缓存得播放的媒体源
        val mediaSource =
                ProgressiveMediaSource
                        .Factory(cacheDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri))

        // A length of -1 asks for the cached bytes from offset 0 up to the end, keyed by the URL
        // string. A result of 0 or less means nothing is cached at the start, so a connection
        // start is recorded.
        if (cache.getCachedLength(videoUrl, 0, -1) <= 0) {
            // 没有就缓存记录下
            CDNStatusManage.recordConnectStart(videoUrl)
        }

        // 放到播放的环境里
        player?.setMediaSource(mediaSource)

        // 设置点播服务的播放
        player?.prepare()
    }

    /**
     * 切换到指定位置，位置为0或超出视频长度时不处理
     */
    fun setCurrentPosition(position: Long) {
        // The position must be nonzero and no greater than the duration. For a 60,000 ms video,
        // 30,000 seeks, while 0 or 70,000 are ignored. While the duration is still unknown,
        // ExoPlayer reports a negative value, so every positive position is ignored then.
        if (position <= (player?.duration ?: 0) && position != 0L) {
            player?.seekTo(position)
        }
    }

    /**
     * 设置是否显示播放图标，播放中不改变图标的显示
     */
    fun setIconFlag(flag: Boolean) {
        // The flag is stored even during playback and takes effect at the next pause or end.
        iconFlag = flag
        if (isPlaying()) return
        startButton.setVisibleOrGone(iconFlag)
    }

    /**
     * seek视频到制定位置，并开始播放
     */
    fun seekAndPlay(startPosition: Long = -1, endPosition: Long = -1) {
        // 播放器没有的话，直接走
        if (player == null) return

        // 已经在播放了，无需再次处理
        if (isPlaying()) return

        // 获取完整的起始和结束时间
        val start = if (startPosition < 0) player!!.currentPosition else startPosition
        // An end of 0 or less falls back to the duration. updateProgress pauses once it reaches
        // the stored end.
        val end = if (endPosition <= 0) player!!.duration else endPosition

        // 记录当前结束位置
        this.endPosition = end
        // For example, paused at 59,900 of 60,000 ms gives a gap of 100, which is below 200, so
        // playback restarts from 0 instead of replaying the last frames.
        if (abs(start - end) < 200) {
            // 起点与结束位置过近时从头开始
            player?.seekTo(0)
        } else {
            player?.seekTo(start)
        }

        // 异步播放启动
        player?.play()
    }

    /**
     * 播放器切换到指定位置，但不调用播放，外部需要主动调用seekAndPlay进行播放。
     * @param startPosition Long
     */
    fun seekToPosition(startPosition: Long) {
        // 播放器没有的话，直接走
        if (player == null) return

        // 当前正在播放的暂停
        if (isPlaying()) pausePlayback()

        // 直接地播放器里面去做切换
        player?.seekTo(startPosition)
    }

    /**
     * 释放播放器相关资源
     */
    fun release() {
        // Each call gets its own runSafe block. The player is then nulled and the URL state
        // cleared, so the next data setter builds a fresh player.
        runSafe { MediaPlayerManager.detach(player) }
        runSafe { player?.removeListener(mediaListener) }
        player = null
        videoUrl = ""
        cacheMode = false
    }

    /**
     * 取消播放进度的协程任务
     */
    private fun cancelProgressTask() {
        progressTask?.cancel()
        progressTask = null
    }

    /**
     * 更新播放进度，通过协程的延时刷新来实现
     */
    private fun updateProgress() {
        // 初始化异步任务，做周期性通知的
        if (progressTask == null) {
            // The task is created once per playing run and reused by each scheduled tick.
            progressTask = CoroutinesTask()
        }

        // 播放器暂停时，停止异步回调通知
        if (!isPlaying()) return

        // 这里如果播放到结束了，的话也直接通知
        val duration = player?.duration ?: 0
        val position = player?.currentPosition ?: 0

        // This matches only when an end of at least 1 is set and the position has reached it; a
        // value of -1 never matches. For example, an end of 30,000 and a position of 30,120 pause
        // playback, and the pause stops the loop through onPlaybackPaused.
        if (endPosition in 1..position) {
            // 进入到结束中，不播放了
            pausePlayback()
            return
        }

        // 计算播放进度百分比
        val percent = if (duration <= 0) 0 else (position * 100f / duration + 0.6f).toInt()

        // 触发进度回调
        playListener?.onProgress(percent, position, duration)

        // 每200毫秒更新一次进度
        progressTask?.launchDelayRequest(200) { updateProgress() }
    }

    /**
     * 设置视频要不要伸缩
     */
    fun setResizeMode(mode: Boolean) {
        // Zoom fills the view and crops the picture, while fit keeps the whole frame with borders.
        playerView.setResizeMode(if (mode) RESIZE_MODE_ZOOM else RESIZE_MODE_FIT)
    }

    /**
     * 设置播放器是否可以播放
     * @param play Boolean
     */
    fun setPlayWhenReady(play: Boolean) {
        // Unlike seekAndPlay, this sets no seek and no end position.
        player?.playWhenReady = play
    }

    /**
     * 暂停播放显示
     */
    fun pausePlayback() {
        // The guard keeps pause calls from reaching a player that is not playing.
        if (!isPlaying()) return
        player?.pause()
    }

    /**
     * 是否播放中
     */
    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * 设置视频的播放速度
     * @param speed Float
     */
    fun setPlaybackSpeed(speed: Float) {
        player?.playbackParameters = PlaybackParameters(speed)
    }

    /**
     * 视频的长度
     */
    fun getVideoDuration(): Long {
        return player?.duration ?: 0
    }

    /**
     * 设置是否静音
     * @param mute Boolean
     */
    fun setMuted(mute: Boolean) {
        // Muting sets the player volume to zero and leaves the device volume untouched.
        player?.volume = if (mute) 0f else 1f
    }

    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    /**
     * 设置视频播放的回调监听器
     */
    fun setOnPlayListener(listener: PlayerHost.Listener?) {
        playListener = listener
    }

    /**
     * Always returns -1 and is not derived from the video size.
     */
    val videoShowHeight: Int
        get() {
            return -1
        }
}
