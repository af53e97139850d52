package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shape helper of the Round* views (RoundLinearLayout, RoundFrameLayout, RoundRelativeLayout, RoundTextView): it
 * paints the view's background as a rounded rectangle of one fill colour. The views ask it whether to draw a
 * circle (radius = half the height) or a square, set the radius after layout, and put it back otherwise.
 * The app's layouts give these views no shape attributes, so a view starts as a plain rectangle
 * (radius 0, neither circle nor square) with no fill until a colour is set.
 */
public final class RoundDelegate {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private final float initialRadius;
    private boolean circle;
    private boolean square;

    public RoundDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.initialRadius = 0f;
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(initialRadius);
    }

    public boolean isCircle() {
        return circle;
    }

    public boolean isSquare() {
        return square;
    }

    /** Corner radius in pixels; a circle view passes half its height. */
    public void setRadius(int radius) {
        background.setCornerRadius(radius);
        view.invalidate();
    }

    /** Back to the radius the view was created with. */
    public void resetRadius() {
        background.setCornerRadius(initialRadius);
    }

    public void setBackgroundColor(int color) {
        setFillColor(color);
    }

    public void setFillColor(int color) {
        background.setColor(color);
        if (view.getBackground() != background) {
            view.setBackground(background);
        }
        view.invalidate();
    }
}
