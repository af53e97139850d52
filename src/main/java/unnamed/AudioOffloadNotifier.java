/*
 * Static hooks for audio offload events; each method takes a listener and a flag but has an empty
 * body, so calling any of them does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;

public abstract class AudioOffloadNotifier {

    public static void notifyOffloadedPlayback(
            final ExoPlayer.AudioOffloadListener audioOffloadListener,
            final boolean enabled) {

    }

    public static void notifySleepingForOffload(
            final ExoPlayer.AudioOffloadListener audioOffloadListener,
            final boolean enabled) {

    }

    public static void notifyOffloadSuspended(
            final ExoPlayer.AudioOffloadListener audioOffloadListener,
            final boolean enabled) {

    }
}
