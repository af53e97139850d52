/*
 * View that draws a horizontal baseline and, while active, an animated set of 20 sine-like wave
 * lines. setVolume sets a target amplitude and starts the animation. Each onDraw then calls
 * updateAmplitude, which is limited to one step per 90 ms and advances the phase and moves the
 * amplitude toward the target before letting it decay. onDraw invalidates itself while active,
 * which keeps redrawing until stop() clears the flag.
 */
package co.torvalix.lib.common.media.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.Iterator;

@StabilityInferred(parameters = 0)
public final class VoiceLineView extends View {

    /**
     * Twenty reusable Path objects. Each is reset and rebuilt on every wave draw.
     */
    public ArrayList wavePaths;
    public int baseColor;
    public int waveColor;
    /**
     * Phase in radians, subtracted inside the sine. It grows by 1.5 per amplitude update, which
     * makes the waves move.
     */
    public float phase;

    /**
     * Current wave height in pixels. After the first update it settles at 10 or above.
     */
    public int amplitude;
    public int targetAmplitude;
    /**
     * True after setVolume, so the amplitude grows toward the target; cleared once the target is
     * reached, and then it decays.
     */
    public boolean rising;
    /**
     * Controls the self-invalidating redraw loop in onDraw.
     */
    public boolean active;

    public Paint paint;

    public float baseThickness = 4.0f;

    public float waveStrokeWidth = 2.0f;

    /**
     * Time of the last amplitude step, in currentTimeMillis milliseconds.
     */
    public long lastUpdateTime;

    public int refreshIntervalMs;


    public VoiceLineView(Context context) {
        this(context, null, 0);
    }

    public final void updateAmplitude() {
        long currentTimeMillis = System.currentTimeMillis();
        // Limits steps to one per refresh interval, so the animation speed does not depend on the
        // frame rate.
        if (currentTimeMillis - this.lastUpdateTime < this.refreshIntervalMs) {
            return;
        }
        this.lastUpdateTime = currentTimeMillis;
        this.phase += 1.5f;

        // Example: height 300 gives a step of 10. With volume 60 the target is 90, so the
        // amplitude climbs 10 per step from 10 to 90, then decays 10 per step down to the floor of
        // 10.
        int step = getHeight() / 30;
        if (this.rising && this.amplitude < this.targetAmplitude) {
            this.amplitude += step;
            return;
        }
        this.rising = false;
        int current = this.amplitude;
        if (current <= 10) {
            this.amplitude = 10;
        } else {
            // Below one step, only half a step is removed, so small amplitudes shrink more gently.
            this.amplitude = current - (current < step ? step / 2 : step);
        }

    }

    public final void drawBaseline(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.baseColor);
        this.paint.setStrokeWidth(this.baseThickness);

        // The baseline is centred on the view's vertical midpoint and spans the full width.
        float height = getHeight() / 2.0f;
        float thickness = this.baseThickness;
        float top = height - (thickness / 2);
        float bottom = height + (thickness / 2);
        if (canvas != null) {
            canvas.save();
        }
        if (canvas != null) {
            canvas.drawRect(0.0f, top, getWidth(), bottom, this.paint);
        }
        if (canvas != null) {
            canvas.restore();
        }
    }

    public final void drawWaves(Canvas canvas) {
        // Advances the amplitude and phase before the paths are built, so this frame uses the new
        // values.
        updateAmplitude();

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.waveColor);
        this.paint.setStrokeWidth(this.waveStrokeWidth);

        float centerY = getHeight() / 2.0f;
        int size = this.wavePaths.size();
        if (canvas != null) {
            canvas.save();
        }
        Iterator iterator = this.wavePaths.iterator();
        while (iterator.hasNext()) {
            Path path = (Path) iterator.next();
            path.reset();
            // Every path starts at the right edge on the centre line, because the loop below walks
            // leftward.
            path.moveTo(getWidth(), centerY);
        }

        // Walk from the right edge to the left in 5px steps; the envelope is a parabola peaking mid-width
        for (int x = getWidth() - 1; x >= 0; x -= 5) {
            // Example: width 400 and amplitude 40 give 40 at x=200 and close to 0 at both edges.
            // The second term uses integer division.
            float amplitude = (this.amplitude * 4.0f * x) / getWidth() - (((this.amplitude * 4) * x) * x) / getWidth() / getWidth();
            for (int i = 0; i < size; i++) {
                // Each path is shifted by 1.22^(i+1) degrees, so the lines spread apart a little
                // more the higher their index.
                double degrees = x - Math.pow(1.22d, i + 1.0d);
                float sin = ((float) Math.sin((((degrees * Math.PI) / 180) - this.phase))) * amplitude;
                float factor = 2;
                float scaled = factor * (i + 1) * sin;
                float pathCountF = size;
                // The multiplier is (2(i+1) − 15)/20. Path 0 gets −0.65, path 6 gets −0.05 and
                // path 19 gets 1.25, so the lines flip sign and differ in size.
                float offset = (scaled / pathCountF) - ((15 * sin) / pathCountF);

                ((Path) this.wavePaths.get(i)).lineTo(x, offset + centerY);
            }
        }

        int pathCount = size;
        int index = 0;
        while (index < pathCount) {
            // The last path is opaque. The others get index*130/20, so path 0 has alpha 0 and is
            // skipped, path 1 has 6 and path 18 has 117.
            this.paint.setAlpha(index == size - 1 ? 255 : (index * 130) / pathCount);
            if (this.paint.getAlpha() > 0 && canvas != null) {
                canvas.drawPath((Path) this.wavePaths.get(index), this.paint);
            }
            index++;
        }
        if (canvas != null) {
            canvas.restore();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The baseline is drawn whether or not the waves are active.
        drawBaseline(canvas);
        if (!this.active) {
            return;
        }

        drawWaves(canvas);

        // Requests the next frame right away, so the waves keep animating. Once stop() clears
        // active, the next onDraw returns early and the loop ends.
        invalidate();
    }

    public final void setVolume(int volume) {
        // Values outside 0..100 are ignored entirely and leave the state unchanged.
        if (volume < 0 || volume > 100) {
            return;
        }
        this.rising = true;

        // Example: height 200 and volume 50 give a target of 100*50/100 = 50 pixels.
        this.targetAmplitude = (getHeight() / 2) * volume / 100;
        if (!this.active) {
            // Invalidates only when the view is idle, because an active view already redraws every
            // frame.
            invalidate();
        }
        this.active = true;
    }

    /**
     * Only clears the flag; the current frame finishes, and the next onDraw shows the baseline
     * alone.
     */
    public final void stop() {
        this.active = false;
    }

    public VoiceLineView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VoiceLineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.paint = new Paint();
        this.baseColor = Color.WHITE;
        this.waveColor = Color.WHITE;
        this.wavePaths = new ArrayList();
        // A starting target of 1 keeps the amplitude from rising before the first setVolume call.
        this.targetAmplitude = 1;
        this.refreshIntervalMs = 90;

        this.paint.setAntiAlias(true);
        // The number of paths set here is the size used by drawWaves for spacing and alpha.
        for (int i = 0; i < 20; i++) {
            this.wavePaths.add(new Path());
        }
    }
}
