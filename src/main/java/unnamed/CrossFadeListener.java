/*
 * Animator listener that hands each animated float and a shared two-slot array to t01.a, then sets
 * slot 0 as the alpha of fromView and slot 1 as the alpha of toView.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class CrossFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final View fromView;
    /**
     * Reused on every update rather than allocated per frame; it is written by t01.a and then read
     * at once.
     */
    public final float[] alphas = new float[2];
    public final View toView;

    public CrossFadeListener(View view, View view2) {
        this.fromView = view;
        this.toView = view2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float[] alphas = this.alphas;
        View view = this.fromView;
        View view2 = this.toView;
        // The cast assumes the animator produces Float values, so another value type throws
        // ClassCastException.
        t01.a(((Float) valueAnimator.getAnimatedValue()).floatValue(), alphas);
        // Either view may be null, and only that side is skipped.
        if (view != null) {
            view.setAlpha(alphas[0]);
        }
        if (view2 != null) {
            view2.setAlpha(alphas[1]);
        }
    }
}
