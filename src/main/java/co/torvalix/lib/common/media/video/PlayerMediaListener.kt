/*
 * Connects ExoPlayer's listener callbacks to the PlayerVideoView passed in at construction. Only
 * three callbacks do any work. A loading change times the first buffering span of a cached URL and
 * reports it to CDNStatusManage. A change in the playing state calls the view's resumed or paused
 * handler. The ended state calls the view's end handler. The listener keeps no state of its own:
 * it reads and writes the view's videoUrl, cacheMode and playStartTime, which setCacheVideoData
 * fills in before the player starts to load.
 */
package co.torvalix.lib.common.media.video

import android.text.TextUtils

import co.torvalix.lib.common.v2.assist.CDNStatusManage
import co.torvalix.lib.common.v2.runSafe

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/**
 * One instance is bound to one view, and all mutable values it touches live on that view.
 */
class PlayerMediaListener(private val videoView: PlayerVideoView) : Player.Listener {

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // Together these two guards limit timing to sources set through setCacheVideoData with an
        // http URL. setVideoData and release clear videoUrl and cacheMode, so plain playback
        // records nothing.
        if (TextUtils.isEmpty(videoView.videoUrl)) return
        if (!videoView.cacheMode) return

        // The start of a load stores a timestamp, and the end reports the difference. For example,
        // a load that starts at 10,000 ms and stops at 10,850 ms records 850 ms for videoUrl.
        if (isLoading) {
            // 记录开始加载的时间戳
            videoView.playStartTime = System.currentTimeMillis()
        } else {
            // 计算并记录加载耗时
            CDNStatusManage.recordBufferingTime(
                    videoView.videoUrl,
                    System.currentTimeMillis() - videoView.playStartTime
            )
            // Clearing cacheMode makes the measurement one-shot. Later loading cycles for the same
            // source fail the guard above, so only the first load span is recorded.
            videoView.cacheMode = false
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // When playback starts, the view starts its 200 ms progress loop and hides the start
        // button. When it stops, the view cancels the loop and shows the button only if iconFlag
        // is set.
        runSafe {
            if (isPlaying) videoView.onPlaybackResumed()
            else videoView.onPlaybackPaused()
        }
        // The default handler is called after the view callbacks, whatever they do.
        super.onIsPlayingChanged(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only STATE_ENDED is acted on. Idle, buffering and ready states go straight to the
        // default handler.
        if (playbackState == Player.STATE_ENDED) {
            videoView.onPlaybackEnded()
        }
        super.onPlaybackStateChanged(playbackState)
    }

    /**
     * From here to the end of the class, every override adds no behaviour and only delegates to
     * the Player.Listener default. Adding work means filling in the body before the super call.
     */
    override fun onPositionDiscontinuity(reason: Int) {

        super.onPositionDiscontinuity(reason)
    }

    override fun onCues(cues: MutableList<Cue>) {


        super.onCues(cues)
    }

    /**
     * This newer form carries old and new position info. Neither form of position discontinuity
     * updates the view's progress, which only picks up the new position on its next 200 ms tick.
     */
    override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
    ) {


        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {


        super.onAudioAttributesChanged(audioAttributes)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {


        super.onAudioSessionIdChanged(audioSessionId)
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {


        super.onAvailableCommandsChanged(availableCommands)
    }

    /**
     * The CueGroup form and the list form of onCues are both overridden, and neither shows
     * subtitles.
     */
    override fun onCues(cueGroup: CueGroup) {


        super.onCues(cueGroup)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {


        super.onDeviceInfoChanged(deviceInfo)
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {


        super.onDeviceVolumeChanged(volume, muted)
    }

    override fun onEvents(player: Player, events: Player.Events) {


        super.onEvents(player, events)
    }

    /**
     * This is the older loading callback. Buffering timing relies only on onIsLoadingChanged
     * above.
     */
    override fun onLoadingChanged(isLoading: Boolean) {


        super.onLoadingChanged(isLoading)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {


        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {


        super.onMediaItemTransition(mediaItem, reason)
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {


        super.onMediaMetadataChanged(mediaMetadata)
    }

    override fun onMetadata(metadata: Metadata) {


        super.onMetadata(metadata)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {


        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {


        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    /**
     * Errors are not passed to the view or to its PlayerHost.Listener.
     */
    override fun onPlayerError(error: PlaybackException) {

        super.onPlayerError(error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
    }

    /**
     * This is the older combined state callback. End detection uses onPlaybackStateChanged
     * instead.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

        super.onPlaylistMetadataChanged(mediaMetadata)
    }

    override fun onRenderedFirstFrame() {

        super.onRenderedFirstFrame()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {

        super.onRepeatModeChanged(repeatMode)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

        super.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

        super.onSurfaceSizeChanged(width, height)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

        super.onTimelineChanged(timeline, reason)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

        super.onTrackSelectionParametersChanged(parameters)
    }

    override fun onTracksChanged(tracks: Tracks) {

        super.onTracksChanged(tracks)
    }

    /**
     * Size changes are not passed on, so the view's videoShowHeight does not follow the video.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {

        super.onVideoSizeChanged(videoSize)
    }

    override fun onVolumeChanged(volume: Float) {

        super.onVolumeChanged(volume)
    }

}
