/*
 * Plays a single video in an ExoPlayer bound to a StyledPlayerView, taking its URI string from the
 * intent extra "video_uri". onCreate inflates the layout, wires the back button to finish, builds
 * the player, attaches it to the view, loads and starts the item, then registers a listener. On
 * each playback state change the listener reads the current orientation. It then either shows the
 * controller and switches to landscape fullscreen, or hides the controller and returns to portrait
 * with the action bar shown. onResume hides the system bars and onDestroy releases the player;
 * both rely on onCreate having set playerView and player, and throw otherwise.
 */
package co.torvalix.lib.common.v2.ui.activity.video;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import unnamed.PlayerListenerDefaults;

/**
 * 全屏视频预览
 */
@StabilityInferred(parameters = 0)
public final class FullscreenVideoPreviewActivity extends AppCompatActivity {

   /**
    * Companion instance with no members; the Companion class below has only constructors, the
    * marker-taking one delegating to the no-argument one.
    */
   public static final Companion Companion = new Companion(null);

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {}
   }

    /** The {@link StyledPlayerView StyledPlayerView} object of Exo Player*/
   public StyledPlayerView playerView;
    /** The {@link ExoPlayer ExoPlayer} object of the player*/
   public ExoPlayer player;


    /**
     * Click handler for the back button; the check throws if no activity is passed, otherwise the
     * activity finishes.
     */
    public static final void closeOnClick(FullscreenVideoPreviewActivity activity, View v) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.finish();
   }

    @Override
    public void onCreate( Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_fullscreen_video_preview);
      // The URI string comes only from this extra and is not parsed until the player exists
      // further down.
      final String videoUri = this.getIntent().getStringExtra("video_uri");
      View foundPlayerView = this.findViewById(R.id.player_view);
      // Throws if the layout has no view with this id, so a missing player_view fails here rather
      // than at setPlayer.
      Intrinsics.checkNotNullExpressionValue(foundPlayerView, "findViewById(R.id.player_view)");
      this.playerView = (StyledPlayerView)foundPlayerView;

      ((ImageView)this.findViewById(R.id.iv_play_back)).setOnClickListener(it->{
          closeOnClick(FullscreenVideoPreviewActivity.this,it);
      });
      // Built with a DefaultTrackSelector tied to this activity and a DefaultLoadControl for
      // buffering, then stored in player before any use.
      ExoPlayer builtPlayer = (new ExoPlayer.Builder(this)).setTrackSelector(new DefaultTrackSelector(this)).setLoadControl(new DefaultLoadControl()).build();
      Intrinsics.checkNotNullExpressionValue(builtPlayer, "Builder(this).setTrackSe…ultLoadControl()).build()");
      this.player = builtPlayer;
      // These checks throw UninitializedPropertyAccessException if a field is still null; here
      // both fields were just assigned, so they pass.
      StyledPlayerView currentPlayerView = this.playerView;
      if (currentPlayerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerView");
      }

      ExoPlayer currentPlayer = this.player;
      if (currentPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // The player is attached to the view before any media is set, so the view already shows this
      // player when loading begins.
      currentPlayerView.setPlayer(currentPlayer);
      // Uri.parse builds the Uri from the extra's string, and MediaItem.fromUri wraps it as the
      // only item the player gets.
      MediaItem videoMediaItem = MediaItem.fromUri(Uri.parse(videoUri));
      Intrinsics.checkNotNullExpressionValue(videoMediaItem, "fromUri(Uri.parse(videoUri))");
      currentPlayer = this.player;
      if (currentPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // Order matters: setMediaItem gives the player its single item, prepare starts loading it,
      // and play sets play-when-ready so playback begins once enough is buffered; without prepare
      // the player would stay idle.
      currentPlayer.setMediaItem(videoMediaItem);
      currentPlayer = this.player;
      if (currentPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      currentPlayer.prepare();
      currentPlayer = this.player;
      if (currentPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      currentPlayer.play();
      currentPlayer = this.player;
      if (currentPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // The listener is added after play(), so only callbacks delivered after this point reach it.
      currentPlayer.addListener(new Player.Listener() {
         // Apart from the extra work in onPlaybackStateChanged, every callback here only forwards
         // this listener and its arguments to the matching PlayerListenerDefaults method.
         public void onCues(CueGroup cueGroup) {
            PlayerListenerDefaults.onCues(this, cueGroup);
         }

         // Shows the controller and goes fullscreen only in landscape
         public void onPlaybackStateChanged(int playbackState) {
            PlayerListenerDefaults.onPlaybackStateChanged(this, playbackState);
            // Read from the current resource configuration on each state change, for example when
            // the state moves from buffering to ready.
            boolean isLandscape = FullscreenVideoPreviewActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Fetched through the static getPlayerView accessor and checked, because the field may
            // still be null.
            StyledPlayerView currentPlayerView = FullscreenVideoPreviewActivity.getPlayerView(FullscreenVideoPreviewActivity.this);
            if (currentPlayerView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("playerView");
            }

            // Worked case: in portrait isLandscape is false, so the controller is hidden, and
            // exitFullscreen requests portrait, clears FLAG_FULLSCREEN and shows the action bar;
            // in landscape the controller is shown and enterFullscreen does the reverse.
            currentPlayerView.setUseController(isLandscape);
            if (isLandscape) {
               FullscreenVideoPreviewActivity.access$enterFullscreen(FullscreenVideoPreviewActivity.this);
            } else {
               FullscreenVideoPreviewActivity.access$exitFullscreen(FullscreenVideoPreviewActivity.this);
            }

         }

         public void onPositionDiscontinuity(int reason) {
            PlayerListenerDefaults.onPositionDiscontinuity(this, reason);
         }

         // Second onCues overload taking a raw List; like the two onPositionDiscontinuity
         // overloads, it forwards to its own PlayerListenerDefaults method.
         public void onCues(List cues) {
            PlayerListenerDefaults.onCuesList(this, cues);
         }

         public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            PlayerListenerDefaults.onPositionDiscontinuityInfo(this, oldPosition, newPosition, reason);
         }

         public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
            PlayerListenerDefaults.onAudioAttributesChanged(this, audioAttributes);
         }

         public void onAudioSessionIdChanged(int audioSessionId) {
            PlayerListenerDefaults.onAudioSessionIdChanged(this, audioSessionId);
         }

         public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            PlayerListenerDefaults.onAvailableCommandsChanged(this, availableCommands);
         }

         public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            PlayerListenerDefaults.onDeviceInfoChanged(this, deviceInfo);
         }

         public void onDeviceVolumeChanged(int volume, boolean muted) {
            PlayerListenerDefaults.onDeviceVolumeChanged(this, volume, muted);
         }

         public void onEvents(Player player, Player.Events events) {
            PlayerListenerDefaults.onEvents(this, player, events);
         }

         public void onIsLoadingChanged(boolean isLoading) {
            PlayerListenerDefaults.onIsLoadingChanged(this, isLoading);
         }

         public void onIsPlayingChanged(boolean isPlaying) {
            PlayerListenerDefaults.onIsPlayingChanged(this, isPlaying);
         }

         public void onLoadingChanged(boolean isLoading) {
            PlayerListenerDefaults.onLoadingChanged(this, isLoading);
         }

         public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
            PlayerListenerDefaults.onMaxSeekToPreviousPositionChanged(this, maxSeekToPreviousPositionMs);
         }

         public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            PlayerListenerDefaults.onMediaItemTransition(this, mediaItem, reason);
         }

         public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            PlayerListenerDefaults.onMediaMetadataChanged(this, mediaMetadata);
         }

         public void onMetadata(Metadata metadata) {
            PlayerListenerDefaults.onMetadata(this, metadata);
         }

         public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            PlayerListenerDefaults.onPlayWhenReadyChanged(this, playWhenReady, reason);
         }

         public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            PlayerListenerDefaults.onPlaybackParametersChanged(this, playbackParameters);
         }

         public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            PlayerListenerDefaults.onPlaybackSuppressionReasonChanged(this, playbackSuppressionReason);
         }

         public void onPlayerError(PlaybackException error) {
            PlayerListenerDefaults.onPlayerError(this, error);
         }

         public void onPlayerErrorChanged(PlaybackException error) {
            PlayerListenerDefaults.onPlayerErrorChanged(this, error);
         }

         public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            PlayerListenerDefaults.onPlayerStateChanged(this, playWhenReady, playbackState);
         }

         public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
            PlayerListenerDefaults.onPlaylistMetadataChanged(this, mediaMetadata);
         }

         public void onRenderedFirstFrame() {
            PlayerListenerDefaults.onRenderedFirstFrame(this);
         }

         public void onRepeatModeChanged(int repeatMode) {
            PlayerListenerDefaults.onRepeatModeChanged(this, repeatMode);
         }

         public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
            PlayerListenerDefaults.onSeekBackIncrementChanged(this, seekBackIncrementMs);
         }

         public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
            PlayerListenerDefaults.onSeekForwardIncrementChanged(this, seekForwardIncrementMs);
         }

         public void onSeekProcessed() {
            PlayerListenerDefaults.onSeekProcessed(this);
         }

         public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            PlayerListenerDefaults.onShuffleModeEnabledChanged(this, shuffleModeEnabled);
         }

         public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            PlayerListenerDefaults.onSkipSilenceEnabledChanged(this, skipSilenceEnabled);
         }

         public void onSurfaceSizeChanged(int width, int height) {
            PlayerListenerDefaults.onSurfaceSizeChanged(this, width, height);
         }

         public void onTimelineChanged(Timeline timeline, int reason) {
            PlayerListenerDefaults.onTimelineChanged(this, timeline, reason);
         }

         public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            PlayerListenerDefaults.onTrackSelectionParametersChanged(this, parameters);
         }

         public void onTracksChanged(Tracks tracks) {
            PlayerListenerDefaults.onTracksChanged(this, tracks);
         }

         public void onVideoSizeChanged(VideoSize videoSize) {
            PlayerListenerDefaults.onVideoSizeChanged(this, videoSize);
         }

         public void onVolumeChanged(float volume) {
            PlayerListenerDefaults.onVolumeChanged(this, volume);
         }
      });
   }

    @Override
    public void onDestroy() {
      // super.onDestroy runs first and the player is released afterwards; the check throws if
      // onCreate never assigned player.
      super.onDestroy();
      Player currentPlayer = this.player;
      if (currentPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // release frees the player's resources; the player must not be used afterwards.
      currentPlayer.release();
   }

    
    @Override
    public void onResume() {
      super.onResume();
      // Runs on every resume, so the immersive flags are set again whenever the activity comes
      // back to the foreground.
      this.updateSystemUi();
   }

   // Immersive mode: hides the status and navigation bars
   public final void updateSystemUi() {
      StyledPlayerView currentPlayerView = this.playerView;
      if (currentPlayerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerView");
      }

      // The LAYOUT flags let content lay out as if the bars were hidden, HIDE_NAVIGATION and
      // FULLSCREEN hide them, and IMMERSIVE keeps them hidden until the user swipes from a screen
      // edge.
      currentPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
   }

   // Landscape orientation with the window's fullscreen flag set
   public final void enterFullscreen() {
      // The requested orientation stays pinned to landscape until exitFullscreen asks for
      // portrait.
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // The support action bar may be absent, for instance with a theme that has none, so it is
      // hidden only when present.
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.hide();
      }

   }

   // Portrait orientation with the window's fullscreen flag cleared
   public final void exitFullscreen() {
      // Requesting portrait and clearing FLAG_FULLSCREEN undoes enterFullscreen step for step.
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.show();
      }

   }

   /**
    * Static bridges that let the anonymous Player.Listener reach the activity's fullscreen methods
    * and its playerView field.
    */
   public static final void access$exitFullscreen(FullscreenVideoPreviewActivity activity) {
      activity.exitFullscreen();
   }

   /**
    * Returns the raw field, which may be null; callers check it themselves.
    */
   public static final StyledPlayerView getPlayerView(FullscreenVideoPreviewActivity activity) {
      return activity.playerView;
   }

   public static final void access$enterFullscreen(FullscreenVideoPreviewActivity activity) {
      activity.enterFullscreen();
   }

   public static final int stability;

    static {
      stability = 8;
   }
}
