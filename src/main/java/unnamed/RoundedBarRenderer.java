/*
 * Draws a linear progress bar as rounded rectangles centred on the origin. adjustCanvas must run
 * first: it moves the canvas origin to the track centre, flips the canvas for inverse or show/hide
 * animation, clips it, and records the width plus the height and corner radius scaled by the grow
 * factor. fillTrack then builds clipPath from those values, and fillIndicator clips to that path,
 * so fillTrack has to run before fillIndicator.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class RoundedBarRenderer extends ProgressDrawingDelegate {
    /**
     * Rounded track outline built in fillTrack and reused by fillIndicator as its clip; it stays
     * null until fillTrack has run.
     */
    public Path clipPath;
    public float cornerRadius;
    public float scaledHeight;
    /**
     * Replaced by the bounds width on each adjustCanvas call.
     */
    public float trackWidth = 300.0f;

    public RoundedBarRenderer(LinearProgressSpec spec) {
        super(spec);
    }

    @Override
    public void adjustCanvas(Canvas canvas, Rect bounds, float growFactor) {
        this.trackWidth = bounds.width();
        float trackHeight = ((LinearProgressSpec) this.spec).trackThickness;
        // Centres the origin on bounds and, when bounds are taller than the track, shifts it down
        // by half the spare height so the track sits at the bottom; e.g. height 20 and thickness 4
        // add 8.
        canvas.translate(bounds.left + (bounds.width() / 2.0f),
                bounds.top + (bounds.height() / 2.0f) + Math.max(0.0f, (bounds.height() - ((LinearProgressSpec) this.spec).trackThickness) / 2.0f));
        if (((LinearProgressSpec) this.spec).inverse) {
            canvas.scale(-1.0f, 1.0f);
        }
        // Flips vertically while showing with showBehavior 1 or hiding with hideBehavior 2, so the
        // grow offset below moves the other way.
        if ((drawable.isShowing() && ((LinearProgressSpec) this.spec).showBehavior == 1) || (drawable.isHiding() && ((LinearProgressSpec) this.spec).hideBehavior == 2)) {
            canvas.scale(1.0f, -1.0f);
        }
        if (drawable.isShowing() || drawable.isHiding()) {
            // Shifts the bar by half the height it is missing; e.g. thickness 4 at growFactor 0.5
            // shifts it by -1.
            canvas.translate(0.0f, (((LinearProgressSpec) this.spec).trackThickness * (growFactor - 1.0f)) / 2.0f);
        }
        // Clips to the full-size track, using the unscaled thickness.
        canvas.clipRect((-this.trackWidth) / 2.0f, (-trackHeight) / 2.0f, this.trackWidth / 2.0f,
                trackHeight / 2.0f);
        // Both fill methods use the scaled height and radius stored here.
        this.scaledHeight = growFactor * ((LinearProgressSpec) this.spec).trackThickness;
        this.cornerRadius = growFactor * ((LinearProgressSpec) this.spec).cornerRadius;
    }

    @Override
    public void fillIndicator(Canvas canvas, Paint paint, float startFraction, float endFraction,
            int color) {
        // An empty span draws nothing.
        if (startFraction == endFraction) {
            return;
        }
        // The start is pushed left by two corner radii so the left rounded end falls outside the
        // track clip; e.g. width 300, radius 5 and start 0.0 give -160.
        float startX = (this.trackWidth * startFraction) - (this.trackWidth / 2.0f) -
                (this.cornerRadius * 2.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
        // save and restore keep the clipPath clip from affecting later drawing.
        canvas.save();
        canvas.clipPath(this.clipPath);
        canvas.drawRoundRect(new RectF(startX, (-this.scaledHeight) / 2.0f,
                        (this.trackWidth * endFraction) + (-this.trackWidth / 2.0f),
                        this.scaledHeight / 2.0f), this.cornerRadius, this.cornerRadius,
                paint);
        canvas.restore();
    }

    @Override
    public void fillTrack(Canvas canvas, Paint paint) {
        // Combines the track colour with the drawable's current alpha.
        int mergeAlpha =
                ColorResolver.compositeWithAlpha(((LinearProgressSpec) this.spec).trackColor, drawable.getAlpha());
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(mergeAlpha);
        // A new path is built on each call from the current width and scaled height.
        this.clipPath = new Path();
        this.clipPath.addRoundRect(
                new RectF((-this.trackWidth) / 2.0f, (-this.scaledHeight) / 2.0f,
                        this.trackWidth / 2.0f, this.scaledHeight / 2.0f),
                this.cornerRadius, this.cornerRadius, Path.Direction.CCW);
        canvas.drawPath(this.clipPath, paint);
    }

    @Override
    public int getPreferredHeight() {
        return ((LinearProgressSpec) this.spec).trackThickness;
    }

    @Override
    public int getPreferredWidth() {
        // Returns -1 instead of a size; only the height comes from the spec.
        return -1;
    }
}
