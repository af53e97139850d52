/*
 * Value object for a named Lottie shape group with a hidden flag and a list of shapes; a() builds
 * a u60 from the drawable, the layer and this group.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class LottieShapeGroup implements u70 {
    public final boolean hidden;
    public final String name;
    public final List shapes;

    public LottieShapeGroup(String name, List shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public l60 a(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a baseLayer) {
        return new u60(lottieDrawable, baseLayer, this);
    }

    public List getShapes() {
        return this.shapes;
    }

    public String getName() {
        return this.name;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public String toString() {
        // Lists the shapes through Arrays.toString of an array copy; a null list throws
        // NullPointerException here.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }
}
