/*
 * Builds the Lottie path for an animated ellipse and caches it until something changes. The
 * constructor creates size and position animations from the shape data, adds them to the layer and
 * listens to both. setContents also subscribes to qualifying trim paths. Any notification calls
 * onValueChanged, which clears pathValid and asks the drawable to redraw. The next getPath then
 * rebuilds the path from the current size and position.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class EllipseContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    public final String contentName;
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation positionAnimation;
    public final BaseKeyframeAnimation sizeAnimation;
    public final EllipseShape ellipseData;
    /**
     * Collects the simultaneous trim paths found in setContents. They are applied to every rebuilt
     * path.
     */
    public final CompoundTrimPath trimPaths = new CompoundTrimPath();
    public final Path path = new Path();
    /**
     * Cache flag: while true, getPath returns the stored path without recomputing it.
     */
    public boolean pathValid;

    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layer, EllipseShape dataEllipse) {
        this.contentName = dataEllipse.getName();
        this.lottieDrawable = lottieDrawable;
        this.sizeAnimation = dataEllipse.getSize().createAnimation();
        this.positionAnimation = dataEllipse.getPosition().createAnimation();
        this.ellipseData = dataEllipse;
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.positionAnimation);
        this.sizeAnimation.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents listed before this ellipse are scanned, and only SIMULTANEOUSLY trim paths
        // are kept. Trim paths of other types are not applied here.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                if (trimPathContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPaths.addTrimPath(trimPathContent);
                    // Listening to the trim path means a trim change also invalidates the cached
                    // ellipse.
                    trimPathContent.addListener(this);
                }
            }
        }
    }

    public final void invalidatePath() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void addValueCallback(Object property, LottieValueCallback callback) {
        // Properties are matched by identity. Any property other than size or position is ignored.
        if (property == LottieProperty.ELLIPSE_SIZE) {
            this.sizeAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.POSITION) {
            this.positionAnimation.setValueCallback(callback);
        }
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden ellipse yields an empty path that is still marked valid, so it is not rebuilt
        // until invalidated.
        if (this.ellipseData.isHidden()) {
            this.pathValid = true;
            return this.path;
        }
        PointF size = (PointF) this.sizeAnimation.getValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // Each control point sits kappa times the half-axis away from the arc's end point. For a
        // size of 100×60, halfWidth is 50 and halfHeight is 30, so the offsets are 27.614 and
        // 16.5684.
        float magicKappa = 0.55228f;
        float controlPointX = halfWidth * magicKappa;
        float controlPointY = magicKappa * halfHeight;
        this.path.reset();
        // Both directions start at the top point (0, -halfHeight). Reversed goes through left,
        // bottom, right; the normal direction goes through right, bottom, left. Each leg is one
        // cubic quarter-arc.
        if (this.ellipseData.isReversed()) {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f - controlPointX, -halfHeight, -halfWidth, 0.0f - controlPointY, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f + controlPointY, 0.0f - controlPointX, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f + controlPointX, halfHeight, halfWidth, 0.0f + controlPointY, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f - controlPointY, 0.0f + controlPointX, -halfHeight, 0.0f, -halfHeight);
        } else {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f + controlPointX, -halfHeight, halfWidth, 0.0f - controlPointY, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f + controlPointY, 0.0f + controlPointX, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f - controlPointX, halfHeight, -halfWidth, 0.0f + controlPointY, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f - controlPointY, 0.0f - controlPointX, -halfHeight, 0.0f, -halfHeight);
        }
        // The ellipse is built around the origin and then shifted, so the animated position is its
        // centre.
        PointF position = (PointF) this.positionAnimation.getValue();
        this.path.offset(position.x, position.y);
        this.path.close();
        // Trims act on the closed, positioned geometry, so they must run after the offset and
        // close calls.
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        ShapeUtils.addMatchingContent(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return this.contentName;
    }
}
