/*
 * Text view that paints a fill level behind its text, as a percentage rising from the bottom. Each
 * draw clears the area to the background colour. When the animator is running it draws two wave
 * paths half a wavelength apart, one in the wave colour and one in the front colour; otherwise it
 * takes a flat, non-wave branch. animator, animOffset and verticalOffset are public fields that
 * this class only reads. The wave phase and height therefore move only when other code updates
 * them and redraws. The text itself is drawn last by the superclass, so it sits on top of the
 * fill.
 */
package co.torvalix.lib.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

@StabilityInferred(parameters = 0)
final public class WaveProgressView extends AppCompatTextView {

    public int backgroundColor = 0xFFFEFEFE;
    public int waveColor = 0xFFDEDEDE;
    public int frontColor = 0xFF591B85;

    public float amplitude = 10F;
    public float waveWidth = 5F;
    public float waveWidthOfAnim = 5F;

    public int animDuration = 1000;


    public int progress = 70;

    public Paint paint;
    public ValueAnimator animator;
    public int animOffset;
    public int verticalOffset;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(attrs);
    }

    public final void initAttrs(AttributeSet attrs) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        if (attrs == null) {
            return;
        }

        // Attributes are resolved through the theme with no default style.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.WaveProgressView, 0, 0);

        backgroundColor = ta.getInteger(R.styleable.WaveProgressView_waveBackground, 0xFFFEFEFE);
        waveColor = ta.getInteger(R.styleable.WaveProgressView_waveColor, 0xFFDEDEDE);
        frontColor = ta.getInteger(R.styleable.WaveProgressView_waveFrontColor, 0xFF591B85);

        amplitude = ta.getDimension(R.styleable.WaveProgressView_waveAmplitude, 10F);
        waveWidth = ta.getDimension(R.styleable.WaveProgressView_waveWidth, 10F);
        waveWidthOfAnim = ta.getDimension(R.styleable.WaveProgressView_waveWidthOfAnim, 10F);

        animDuration = ta.getInteger(R.styleable.WaveProgressView_waveAnimDuration, 1000);
        progress = ta.getInteger(R.styleable.WaveProgressView_waveProgress, 0);

        // Clamps the parsed values: both wave widths to at least 10, duration to at least 100 ms
        // and progress into 0..100.
        waveWidthOfAnim = waveWidthOfAnim <= 10 ? 10 : waveWidthOfAnim;
        waveWidth = waveWidth <= 10 ? 10 : waveWidth;
        waveWidthOfAnim = waveWidthOfAnim <= 10 ? 10 : waveWidthOfAnim;
        animDuration = animDuration <= 100 ? 100 : animDuration;
        progress = progress <= 0 ? 0 : progress;
        progress = progress >= 100 ? 100 : progress;
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(frontColor);
        // Top of the fill measured from the bottom, e.g. a height of 200 at progress 70 gives 200
        // - 2 * 70 = 60.
        float startY = getHeight() - (getHeight() / 100F) * progress;
        boolean isAni = animator != null && animator.isRunning();
        if (isAni) {
            // Starting two lengths left of the edge means the wave already covers x = 0, e.g.
            // offset 25 with length 10 starts at 5 - 20 = -15.
            float startX = (animOffset % waveWidthOfAnim) - waveWidthOfAnim * 2;
            paint.setColor(waveColor);
            Path backWave = createWavePath(startX, startY);
            canvas.drawPath(backWave, paint);
            paint.setColor(frontColor);
            // Shifting the front wave by half a wavelength puts its crests over the back wave's
            // troughs, so both layers stay visible.
            Path frontWave = createWavePath(startX + waveWidth / 2, startY);
            canvas.drawPath(frontWave, paint);
        } else {
            // Without a running animator this branch passes a rectangle between the bottom edge
            // and startY instead of a wave; at progress 0 nothing is drawn.
            if (progress != 0) {
                canvas.drawRect(0, getHeight(), getWidth(), startY, paint);
            }
        }
        // Called after the fill so the text is painted over it.
        super.onDraw(canvas);
    }

    public final Path createWavePath(float start, float top) {
        // Each loop step draws one full wavelength as two quadratic curves, each spanning two
        // quarter-widths. With waveWidth 40, controlX is 10: control (10, top+amp) ends at (20,
        // top), then control (30, top-amp) ends at (40, top). verticalOffset reduces the swing on
        // both halves.
        float controlX = waveWidth / 4;
        Path path = new Path();
        path.reset();
        path.moveTo(start, top);

        // Repeats until the path passes the right edge; start always grows because waveWidth is
        // positive.
        while (start < getWidth()) {
            path.quadTo(start + controlX, top + amplitude - verticalOffset, start + controlX + controlX, top);
            path.quadTo(start + controlX + controlX + controlX, top - amplitude + verticalOffset, start + controlX + controlX + controlX + controlX, top);
            start = start + controlX + controlX + controlX + controlX;
        }
        // Closing down to both bottom corners turns the wavy line into a region that fills
        // everything below it.
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        return path;
    }

}
