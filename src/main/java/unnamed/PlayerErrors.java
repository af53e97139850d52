/*
 * Returns the error the given ExoPlayer currently holds, which is null while the player has no
 * error.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;

public abstract class PlayerErrors {
    public static PlaybackException getPlayerError(ExoPlayer exoPlayer) {
        return exoPlayer.getPlayerError();
    }
}
