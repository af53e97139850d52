/*
 * Lottie shape model for a trim path, with final fields: a name, start and end keyframe
 * animations, an offset transform and a hidden flag. createContent builds the drawing-side
 * TrimPathContent from this model, the given LottieDrawable and the layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class TrimPath implements ContentModel {
    public final String name;
    public final KeyframeAnim start;
    public final KeyframeAnim end;
    public final ShapeTransform offset;
    public final boolean hidden;

    public TrimPath(String name, KeyframeAnim start, KeyframeAnim end,
                    ShapeTransform offset, boolean hidden) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    public KeyframeAnim getStart() {
        return start;
    }

    @Override
    public NamedItemListener createContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer) {
        return new TrimPathContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public KeyframeAnim getEnd() {
        return end;
    }

    public ShapeTransform getOffset() {
        return offset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
