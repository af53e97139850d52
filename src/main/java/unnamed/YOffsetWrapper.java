/*
 * Wraps another shape and shifts it vertically by subtracting a fixed yOffset from y before
 * delegating path building. The forced flag comes from the wrapped shape.
 */
package unnamed;

public final class YOffsetWrapper extends ShapeBase {

    public final ShapeBase delegate;
    public final float yOffset;

    public YOffsetWrapper(ShapeBase delegate, float yOffset) {
        this.delegate = delegate;
        this.yOffset = yOffset;
    }

    @Override
    public boolean isForced() {
        return this.delegate.isForced();
    }

    @Override
    public void appendPath(float x, float y, float fraction, PathBuilder pathBuilder) {
        // For example, with yOffset 10, a y of 50 reaches the delegate as 40, while x and fraction
        // pass through unchanged.
        this.delegate.appendPath(x, y - this.yOffset, fraction, pathBuilder);
    }
}
