/*
 * An ImageSpan that centres its drawable vertically within the line it draws in, and that reports
 * font metrics so the line's height is set from the image height shifted up by a quarter of the
 * font height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 *    desc   : 自定义可绘制区域的 Span
 */
public final class DrawableImageSpan extends ImageSpan {

    public DrawableImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        try {
            canvas.save();
            // Centres a drawable of height bounds.bottom between top and bottom, e.g. top 0,
            // bottom 60, drawable bottom 40 gives (60 - 40) / 2 + 0 = 10.
            int transY = (bottom - top - getDrawable().getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            getDrawable().draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        try {
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = bounds.bottom - bounds.top;
                // With an image 40 high and a font 20 high: ascent and top are -25, descent and
                // bottom are 15, so the image band sits 5 px above the baseline's centre.
                int centerY = drHeight / 2 - fontHeight / 4;
                fm.ascent = -drHeight / 2 - fontHeight / 4;
                fm.descent = drHeight / 2 - fontHeight / 4;
                fm.top = fm.ascent;
                fm.bottom = centerY;
            }
            return bounds.right;
        } catch (Exception e) {
            // ignore
        }
        // Reached only when reading the drawable or metrics threw; 20 is then used as the span
        // width.
        return 20;
    }
}
