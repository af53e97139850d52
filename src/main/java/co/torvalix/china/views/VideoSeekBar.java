/*
 * Draws a gray bar for the whole video, a translucent band for the chosen range and a white handle
 * at each end, mapping ms to x by the view width. setVideoUri reads the duration and resets the
 * range. A touch grabs the nearer handle, and each move clamps it while seeking the video view and
 * updating the text. Lifting the finger reports the range. Until a duration is known, every time
 * maps to x 0.
 */
package co.torvalix.china.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.universalvideoview.UniversalVideoView;

import java.util.HashMap;
import java.util.Locale;

/**
 * Picks a part of a video: a bar over the whole length with a start and an end handle. Times are
 * in ms. Dragging a handle seeks the video view to it, shows the chosen length in the text view and
 * reports the range to the listener.
 */
public class VideoSeekBar extends View {

    public interface Listener {
        void onSeek(float starttime, float endtime);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * videoView, textView and listener are optional; each use checks for null.
     */
    private UniversalVideoView videoView;
    private TextView textView;
    private Listener listener;
    private float duration;
    private float startTime;
    private float endTime;
    /** 0: none, 1: start handle, 2: end handle. */
    private int dragging;

    public VideoSeekBar(Context context) {
        this(context, null);
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.GRAY);
        rangePaint.setColor(Color.argb(160, 255, 255, 255));
        handlePaint.setColor(Color.WHITE);
    }

    public void setVideoView(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Reads the video's length; the range starts as the whole video. */
    public void setVideoUri(boolean local, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (local) {
                retriever.setDataSource(path);
            } else {
                // Passing a header map selects the setDataSource overload meant for remote URIs.
                retriever.setDataSource(path, new HashMap<String, String>());
            }
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = d == null ? 0 : Float.parseFloat(d);
        } catch (RuntimeException e) {
            duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        startTime = 0;
        endTime = duration;
        showTime();
        invalidate();
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }

    private float toX(float time) {
        // Example: with duration 10000 ms and width 500 px, time 2500 maps to x 125.
        return duration <= 0 ? 0 : time / duration * getWidth();
    }

    private float toTime(float x) {
        float t = getWidth() <= 0 ? 0 : x / getWidth() * duration;
        // Clamps to 0..duration, so dragging past either edge pins the handle at the video's start
        // or end.
        return Math.max(0, Math.min(duration, t));
    }

    private void showTime() {
        if (textView != null) {
            textView.setText(String.format(Locale.US, "%.1fs", (endTime - startTime) / 1000f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the start handle, as when both handles sit at the same x.
                dragging = Math.abs(x - toX(startTime)) <= Math.abs(x - toX(endTime)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = toTime(x);
                if (dragging == 1) {
                    // Each handle stops at the other, so startTime never exceeds endTime.
                    startTime = Math.min(t, endTime);
                } else if (dragging == 2) {
                    endTime = Math.max(t, startTime);
                }
                if (videoView != null) {
                    // Seeks to the moving handle's time, truncated to whole ms.
                    videoView.seekTo((int) (dragging == 1 ? startTime : endTime));
                }
                showTime();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports only after a drag began with ACTION_DOWN, then clears the drag state.
                if (dragging != 0 && listener != null) {
                    listener.onSeek(startTime, endTime);
                }
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        canvas.drawRect(0, 0, getWidth(), h, barPaint);
        float s = toX(startTime), e = toX(endTime);
        canvas.drawRect(s, 0, e, h, rangePaint);
        // Each handle is a sixth of the height wide. The start handle extends right of its time
        // and the end handle left of its, so both stay inside the range band.
        float w = h / 6f;
        canvas.drawRect(s, 0, s + w, h, handlePaint);
        canvas.drawRect(e - w, 0, e, h, handlePaint);
    }
}
