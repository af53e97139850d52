/*
 * Returns a fixed value for any keyframe. interpolate packs the frame bounds, the end values and
 * the three progress figures into the one KeyframeInput held by the field, then passes it to
 * getValue. Subclasses can override getValue to compute a result from that input.
 */
package unnamed;

public class KeyframeEvaluator {
    public final KeyframeInput input = new KeyframeInput();
    public Object value = null;
    public Callback callback;

    public Object getValue(KeyframeInput input) {
        return value;
    }

    public final Object interpolate(float startFrame, float endFrame, Object startValue, Object endValue, float interpolatedKeyframeProgress, float keyframeProgress, float progress) {
        return getValue(input.set(startFrame, endFrame, startValue, endValue, interpolatedKeyframeProgress, keyframeProgress, progress));
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public KeyframeEvaluator () {

    }

    public KeyframeEvaluator(Object value) {
        this.value = value;
    }
}
