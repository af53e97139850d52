package co.torvalix.lib.common.view.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.torvalix.lib.common.v2.R;

/**
 * 剪辑条：视频的波形（rvMFycvClip，一条一个采样）铺满宽度，左右两个拖动框（frame_left / frame_right）
 * 标出要剪下的一段。YoutubeClipVideoFragment 用它选出剪辑的开始和结束。
 */
public final class ClipContainer extends RelativeLayout {
    public long durationMs;
    /** One waveform bar's width after layoutClips: all bars together span the container. */
    public float barWidth;
    /** Called when a handle is let go. */
    @Nullable
    public Runnable onSelectionChanged;
    private View dragged;
    private float lastX;

    public ClipContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Spreads [count] waveform bars of a video of [durationMs] over the container's width. */
    public void layoutClips(long durationMs, int count) {
        this.durationMs = durationMs;
        this.barWidth = count == 0 ? 0f : (float) getWidth() / count;
    }

    /** The selection's start: the left handle's left edge, in ms of the video. */
    public long startMs() {
        return toMs(findViewById(R.id.frame_left).getX());
    }

    /** The selection's end: the right handle's right edge, in ms of the video. */
    public long endMs() {
        View right = findViewById(R.id.frame_right);
        return toMs(right.getX() + right.getWidth());
    }

    private long toMs(float x) {
        if (getWidth() == 0) return 0;
        return Math.max(0, Math.min(durationMs, (long) (x * durationMs / getWidth())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) return dragged != null;
        dragged = null;
        for (int id : new int[]{R.id.frame_left, R.id.frame_right}) {
            View v = findViewById(id);
            if (ev.getX() >= v.getX() && ev.getX() <= v.getX() + v.getWidth()) dragged = v;
        }
        lastX = ev.getX();
        return dragged != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragged == null) return false;
        View left = findViewById(R.id.frame_left);
        View right = findViewById(R.id.frame_right);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The handles can't pass each other or leave the strip.
            float x = dragged.getX() + ev.getX() - lastX;
            float min = dragged == left ? 0 : left.getX() + left.getWidth();
            float max = dragged == left ? right.getX() - left.getWidth() : getWidth() - right.getWidth();
            dragged.setX(Math.max(min, Math.min(max, x)));
            lastX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragged = null;
            if (onSelectionChanged != null) onSelectionChanged.run();
        }
        return true;
    }
}
