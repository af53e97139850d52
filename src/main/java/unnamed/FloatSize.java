/*
 * A mutable float width and height, defaulting to 1x1, with exact matching and a "WxH" text form
 * such as 1.0x1.0.
 */
package unnamed;

public class FloatSize {
    public float height;
    public float width;

    public FloatSize() {
        this(1.0f, 1.0f);
    }

    public void set(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean matches(float width, float height) {
        // Matching uses exact float equality with no tolerance, so NaN never matches.
        return this.width == width && this.height == height;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public String toString() {
        return getWidth() + "x" + getHeight();
    }
}
