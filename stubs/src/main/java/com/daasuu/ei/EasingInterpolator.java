package com.daasuu.ei;

import android.view.animation.Interpolator;

/* Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator, not served; ShineButton uses it): an interpolator for an Ease curve. */
public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
            default:
                float t = input - 1f;
                return 1f - t * t * t * t;
        }
    }
}
