/*
 * Lottie content model for a rectangle. It holds a name, an animatable position, size and corner
 * radius, and a reversed flag, all in final fields. createContent turns the model into a
 * RectangleContent drawn by the given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class RectangleShape implements ContentModel {

    public final String name;
    public final AnimatableValue position;
    public final AnimatableValue size;
    public final AnimatableFloatValue cornerRadius;
    public final boolean reversed;

    public RectangleShape(String name, AnimatableValue position, AnimatableValue size, AnimatableFloatValue cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override
    public NamedItemListener createContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call builds a new RectangleContent, handing it this shape together with the
        // drawable and layer.
        return new RectangleContent(drawable, layer, this);
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue getPosition() {
        return position;
    }

    public AnimatableValue getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    @Override
    public String toString() {
        // Only position and size appear in the text; name, corner radius and the reversed flag are
        // left out.
        return "RectangleShape{position=" + position + ", size=" + size + '}';
    }
}
