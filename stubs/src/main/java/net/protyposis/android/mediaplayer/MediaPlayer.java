package net.protyposis.android.mediaplayer;

/* Stand-in for MediaPlayer-Extended (net.protyposis.android.mediaplayer, not served): only the listener types the old screens name. */
public class MediaPlayer {
    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }
}
