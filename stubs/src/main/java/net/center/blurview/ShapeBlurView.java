package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ShapeBlurView (net.center.blurview, not served): a plain view in the blur view's
 * place, with the members the app calls under the names it calls them (the minified ones). It
 * draws no blur; a settings object built by k() and changed with h(int) is kept when applied with s().
 */
public class ShapeBlurView extends View {
    private Builder settings = new Builder();

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new settings object. */
    public static Builder k() {
        return new Builder();
    }

    /** Applies the settings. */
    public void s(Builder builder) {
        this.settings = builder;
        postInvalidate();
    }

    /** Blur settings: one value, set with h(int). */
    public static class Builder {
        private int value;

        public Builder h(int value) {
            this.value = value;
            return this;
        }
    }
}
