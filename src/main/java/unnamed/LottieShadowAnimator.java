/*
 * Drives a Paint drop shadow from five keyframe animations taken from a palette and registered on
 * a Lottie layer. Each animation reports value changes here, which marks the shadow dirty and
 * forwards the event to the outer callback. applyShadow then rebuilds the paint's shadow layer
 * only after a change, and the setters swap value callbacks on single animations.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import com.airbnb.lottie.model.layer.BaseLayer;

public class LottieShadowAnimator implements Callback.AnimationListener {

    public final Callback.AnimationListener callback;

    public final Callback color;
    public final Callback opacity;
    public final Callback angle;
    public final Callback distance;
    public final Callback blurRadius;

    /**
     * Starts true so that the first applyShadow call always sets the shadow.
     */
    public boolean needsUpdate = true;

    public LottieShadowAnimator(Callback.AnimationListener callback, BaseLayer layer, ColorPalette palette) {
        this.callback = callback;
        color = palette.getPrimary().createAnimation();
        color.addUpdateListener(this);
        layer.addAnimation(color);
        opacity = palette.getSecondary().createAnimation();
        opacity.addUpdateListener(this);
        layer.addAnimation(opacity);
        angle = palette.getTertiary().createAnimation();
        angle.addUpdateListener(this);
        layer.addAnimation(angle);
        distance = palette.getQuaternary().createAnimation();
        distance.addUpdateListener(this);
        layer.addAnimation(distance);
        blurRadius = palette.getQuinary().createAnimation();
        blurRadius.addUpdateListener(this);
        layer.addAnimation(blurRadius);
    }

    @Override
    public void onValueChanged() {
        needsUpdate = true;
        callback.onValueChanged();
    }

    /**
     * Applies this shadow to the given paint.
     */
    public void applyShadow(Paint paint) {
        // With no change since the last call, the paint is left as it is and keeps any shadow set
        // earlier.
        if (!needsUpdate) {
            return;
        }
        needsUpdate = false;

        // Converts degrees to radians by π/180. An angle of 90 gives π/2, so the offset is
        // (distance·sin π/2, distance·cos 3π/2), about (distance, 0), a shadow straight to the
        // right. An angle of 0 gives (0, -distance), straight up.
        double radians = ((Float) angle.getValue()).floatValue() * 0.017453292519943295;

        float distance = (Float) this.distance.getValue();
        float shadowX = (float) (Math.sin(radians)) * distance;
        float shadowY = (float) (Math.cos(radians + Math.PI)) * distance;
        int color = (Integer) this.color.getValue();
        int argb = Color
                .argb(Math.round(((Float) opacity.getValue()).floatValue()), Color.red(color), Color.green(color), Color.blue(color));
        paint.setShadowLayer(((Float) blurRadius.getValue()).floatValue(), shadowX, shadowY, argb);
    }


    public void setOpacity(final KeyframeEvaluator f) {
        if (f == null) {
            opacity.setValueCallback(null);
            return;
        }
        // For example, 50 percent becomes 127.5, which applyShadow rounds to alpha 128. A null
        // result from f passes through as null.
        opacity.setValueCallback(new KeyframeEvaluator() {
            @Override
            public Float evaluate(KeyframeInput frameInfo) {
                Float value = (Float) f.evaluate(frameInfo);
                if (value == null) {
                    return null;
                }
                // Shadow is defined in percents. Convert it to the range [0, 255] for
                // Paint.
                return 2.55f * value;
            }
        });
    }

    public void setColor(KeyframeEvaluator f) {
        color.setValueCallback(f);
    }

    public void setAngle(KeyframeEvaluator f) {
        angle.setValueCallback(f);
    }

    public void setDistance(KeyframeEvaluator f) {
        distance.setValueCallback(f);
    }

    public void setBlurRadius(KeyframeEvaluator f) {
        blurRadius.setValueCallback(f);
    }
}
