/*
 * Gives each Player.Listener callback a static method that takes the listener first and the
 * callback's own arguments after it, so a listener's override can call the matching method for
 * events it does not handle. Every body is empty and none reads the listener, so a call changes no
 * state and the order of calls does not matter. Where Player.Listener has two callbacks of one
 * name, the second gets a suffix here: onCuesList and onPositionDiscontinuityInfo.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import java.util.List;

/**
 * The default behaviour of ExoPlayer's Player.Listener callbacks, for listeners that forward the
 * callbacks they don't handle. Every Player.Listener default does nothing, so each of these does
 * nothing either; onSeekProcessed is kept for the listeners that still declare it.
 */
public final class PlayerListenerDefaults {

    /**
     * Private, and nothing here calls it, so no instance is ever made; the class only holds static
     * methods.
     */
    private PlayerListenerDefaults() {
    }

    /**
     * Matches onCues(CueGroup); the form that takes a plain List<Cue> is onCuesList.
     */
    public static void onCues(Player.Listener listener, CueGroup cueGroup) {
    }

    public static void onPlaybackStateChanged(Player.Listener listener, int playbackState) {
    }

    /**
     * Matches the reason-only onPositionDiscontinuity; the form with the old and new positions is
     * onPositionDiscontinuityInfo.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, int reason) {
    }

    /**
     * Receives the plain cue list; whether it is empty makes no difference, since the body is
     * empty.
     */
    public static void onCuesList(Player.Listener listener, List<Cue> cues) {
    }

    public static void onPositionDiscontinuityInfo(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void onAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
    }

    public static void onAudioSessionIdChanged(Player.Listener listener, int audioSessionId) {
    }

    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands availableCommands) {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    public static void onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }

    /**
     * Gets the player and its batch of events, as onEvents does, and does not pass them on to the
     * single callbacks.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    /**
     * Takes the same arguments as onIsLoadingChanged; both are empty, so forwarding either gives
     * the same result.
     */
    public static void onLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void onMaxSeekToPreviousPositionChanged(Player.Listener listener, long maxSeekToPreviousPositionMs) {
    }

    public static void onMediaItemTransition(Player.Listener listener, MediaItem mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void onMetadata(Player.Listener listener, Metadata metadata) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int playbackSuppressionReason) {
    }

    /**
     * Both error methods take a PlaybackException and ignore it, so forwarding an error through
     * either has no effect.
     */
    public static void onPlayerError(Player.Listener listener, PlaybackException error) {
    }

    public static void onPlayerErrorChanged(Player.Listener listener, PlaybackException error) {
    }

    /**
     * Takes playWhenReady and the playback state together, which onPlayWhenReadyChanged and
     * onPlaybackStateChanged take one at a time.
     */
    public static void onPlayerStateChanged(Player.Listener listener, boolean playWhenReady, int playbackState) {
    }

    public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void onRenderedFirstFrame(Player.Listener listener) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void onSeekBackIncrementChanged(Player.Listener listener, long seekBackIncrementMs) {
    }

    public static void onSeekForwardIncrementChanged(Player.Listener listener, long seekForwardIncrementMs) {
    }

    /**
     * Takes only the listener, because the callback it matches has no arguments of its own.
     */
    public static void onSeekProcessed(Player.Listener listener) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean shuffleModeEnabled) {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean skipSilenceEnabled) {
    }

    public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }

    public static void onTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters parameters) {
    }

    public static void onTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    /**
     * volume is ignored like every other argument, and no range is checked.
     */
    public static void onVolumeChanged(Player.Listener listener, float volume) {
    }
}
