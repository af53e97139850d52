package com.universalvideoview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.protyposis.android.mediaplayer.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for UniversalVideoView (com.universalvideoview, not served): video playback is a device function here; the view keeps the source, position, play state and cues, and decodes nothing. */
public class UniversalVideoView extends FrameLayout {
    public interface OnCueListener {
        void onCue(int time);
    }

    private Uri uri;
    private final MediaPlayer player = new MediaPlayer();
    private boolean mute;
    private int position;
    private final List<Integer> cues = new ArrayList<>();
    private OnCueListener cueListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        this.position = 0;
    }

    public Uri getVideoURI() {
        return uri;
    }

    public void start() {
        if (uri != null) player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stopPlayback() {
        player.pause();
        position = 0;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(int msec) {
        position = msec;
        if (seekCompleteListener != null) seekCompleteListener.onSeekComplete(player);
    }

    public int getCurrentPosition() {
        return position;
    }

    public void setStreamMute(boolean mute) {
        this.mute = mute;
    }

    public void setCues(List<Integer> cues) {
        this.cues.clear();
        this.cues.addAll(cues);
    }

    public void setCueListener(OnCueListener listener) {
        this.cueListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }
}
