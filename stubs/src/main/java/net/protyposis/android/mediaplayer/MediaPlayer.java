package net.protyposis.android.mediaplayer;

/*
 * Stand-in for MediaPlayer-Extended (net.protyposis.android.mediaplayer, not served): the listener types the
 * old screens name, and a player that decodes nothing and keeps its play state (start/pause/isPlaying).
 */
public class MediaPlayer {
    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    private boolean playing;

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
