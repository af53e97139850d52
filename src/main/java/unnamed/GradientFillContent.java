/*
 * Fills the paths of sibling path contents with an animated linear or radial gradient inside a
 * Lottie layer. The constructor builds keyframe animations for colors, opacity and the start and
 * end points, and also for blur and drop shadow when the layer has those effects. It registers
 * each with the layer and listens to them, so every change invalidates the drawable. setContents
 * gathers the path contents that come after this one. draw merges their paths, takes a shader from
 * a cache keyed by rounded animation progress, applies color filter, blur, shadow and alpha, and
 * paints. addValueCallback lets callers override animated properties at runtime.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements DrawableContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    public BaseKeyframeAnimation blurAnimation;
    /**
     * Last blur radius applied, so draw builds a new BlurMaskFilter only when the value changes.
     */
    public float blurMaskFilterRadius;
    public final BaseKeyframeAnimation colorAnimation;
    /**
     * Optional runtime override for the gradient colors, read by mapColors; null while no
     * GRADIENT_COLOR callback is set.
     */
    public ValueCallbackKeyframeAnimation colorCallbackAnimation;
    public BaseKeyframeAnimation colorFilterAnimation;
    /**
     * Number of progress steps used in the cache key. A composition shorter than 32 ms gives 0,
     * and then every progress maps to the same key.
     */
    public final int cacheSteps;
    public final BaseKeyframeAnimation endPointAnimation;
    public final boolean hidden;
    public final BaseLayer layer;
    public final LottieDrawable lottieDrawable;
    public final String name;
    public final BaseKeyframeAnimation opacityAnimation;
    public final Path path;
    /**
     * Path contents gathered by setContents; together their paths form the filled area.
     */
    public final List pathContents;
    public final Paint paint;
    public final BaseKeyframeAnimation startPointAnimation;
    public final GradientType type;
    public final RectF rect = new RectF();
    /**
     * Shader caches keyed by computeCacheKey, so frames at the same rounded progress share one
     * gradient object.
     */
    public final LongSparseArray linearGradientCache = new LongSparseArray();
    public final LongSparseArray radialGradientCache = new LongSparseArray();
    public DropShadowKeyframeAnimation shadowAnimation;

    public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer layer, GradientFillProperties gradientFillProperties) {
        Path path = new Path();
        this.path = path;
        this.paint = new AntiAliasPaint(1);
        this.pathContents = new ArrayList();
        this.blurMaskFilterRadius = 0.0f;
        this.layer = layer;
        this.name = gradientFillProperties.getName();
        this.hidden = gradientFillProperties.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.type = gradientFillProperties.getGradientType();
        path.setFillType(gradientFillProperties.getFillType());
        // Gradients are cached in steps of 32 ms of the composition's duration
        this.cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32.0f);
        // Each animation gets this object as listener and is added to the layer, so progress
        // updates reach onValueChanged and cause a redraw.
        BaseKeyframeAnimation color = gradientFillProperties.getGradientColor().createAnimation();
        this.colorAnimation = color;
        color.addUpdateListener(this);
        layer.addAnimation(color);
        BaseKeyframeAnimation opacity = gradientFillProperties.getOpacity().createAnimation();
        this.opacityAnimation = opacity;
        opacity.addUpdateListener(this);
        layer.addAnimation(opacity);
        BaseKeyframeAnimation startPoint = gradientFillProperties.getStartPoint().createAnimation();
        this.startPointAnimation = startPoint;
        startPoint.addUpdateListener(this);
        layer.addAnimation(startPoint);
        BaseKeyframeAnimation endPoint = gradientFillProperties.getEndPoint().createAnimation();
        this.endPointAnimation = endPoint;
        endPoint.addUpdateListener(this);
        layer.addAnimation(endPoint);
        // Blur and shadow animations are made here only when the layer has those effects;
        // addValueCallback can still create a blur animation later.
        if (layer.getBlurEffect() != null) {
            BaseKeyframeAnimation blur = layer.getBlurEffect().getBlurriness().createAnimation();
            this.blurAnimation = blur;
            blur.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }
        if (layer.getDropShadowEffect() != null) {
            this.shadowAnimation = new DropShadowKeyframeAnimation(this, layer, layer.getDropShadowEffect());
        }
    }

    public final int computeCacheKey() {
        // Progress in 0..1 is scaled to whole steps so that nearby frames share a key.
        int startPointSteps = Math.round(this.startPointAnimation.getProgress() * this.cacheSteps);
        int endPointSteps = Math.round(this.endPointAnimation.getProgress() * this.cacheSteps);
        int colorSteps = Math.round(this.colorAnimation.getProgress() * this.cacheSteps);
        // A zero step leaves its factor out, so all-zero steps give the key 17. With cacheSteps
        // 100 and progress 0.5, 0.25 and 0, the steps are 50, 25 and 0: 50*527 = 26350, then
        // 26350*31*25 = 20421250, and the zero color step leaves that unchanged.
        int hash = startPointSteps != 0 ? startPointSteps * 527 : 17;
        if (endPointSteps != 0) {
            hash = hash * 31 * endPointSteps;
        }
        return colorSteps != 0 ? hash * 31 * colorSteps : hash;
    }

    public final LinearGradient linearGradient() {
        long cacheKey = computeCacheKey();
        // On a cache hit the stored shader comes back without reading the point or color values.
        LinearGradient linearGradient = (LinearGradient) this.linearGradientCache.get(cacheKey);
        if (linearGradient != null) {
            return linearGradient;
        }
        PointF startPoint = (PointF) this.startPointAnimation.getValue();
        PointF endPoint = (PointF) this.endPointAnimation.getValue();
        GradientColor gradientColor = (GradientColor) this.colorAnimation.getValue();
        // CLAMP repeats the end colors beyond the start and end points.
        LinearGradient newGradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, mapColors(gradientColor.getColors()), gradientColor.getPositions(), Shader.TileMode.CLAMP);
        this.linearGradientCache.put(cacheKey, newGradient);
        return newGradient;
    }

    public final int[] mapColors(int[] colors) {
        // Without a color callback the colors array is returned as given. With one, the callback's
        // values replace the colors: they are written into the same array when the lengths match,
        // and into a new array sized to the callback's values otherwise.
        ValueCallbackKeyframeAnimation callbackAnimation = this.colorCallbackAnimation;
        if (callbackAnimation != null) {
            Integer[] dynamicColors = (Integer[]) callbackAnimation.getValue();
            int i = 0;
            if (colors.length == dynamicColors.length) {
                while (i < colors.length) {
                    colors[i] = dynamicColors[i].intValue();
                    i++;
                }
            } else {
                colors = new int[dynamicColors.length];
                while (i < dynamicColors.length) {
                    colors[i] = dynamicColors[i].intValue();
                    i++;
                }
            }
        }
        return colors;
    }

    public final RadialGradient radialGradient() {
        long cacheKey = computeCacheKey();
        RadialGradient radialGradient = (RadialGradient) this.radialGradientCache.get(cacheKey);
        if (radialGradient != null) {
            return radialGradient;
        }
        PointF startPoint = (PointF) this.startPointAnimation.getValue();
        PointF endPoint = (PointF) this.endPointAnimation.getValue();
        GradientColor gradientColor = (GradientColor) this.colorAnimation.getValue();
        int[] colors = mapColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        // The radius is the distance from the start point to the end point; start (0,0) and end
        // (3,4) give 5.
        float radius = (float) Math.hypot(endPoint.x - x0, endPoint.y - y0);
        // RadialGradient requires a positive radius
        if (radius <= 0.0f) {
            radius = 0.001f;
        }
        RadialGradient newGradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
        this.radialGradientCache.put(cacheKey, newGradient);
        return newGradient;
    }

    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void addValueCallback(Object property, LottieValueCallback callback) {
        // Properties are matched by identity. Unmatched properties are ignored, and so are shadow
        // properties when no shadow animation exists.
        if (property == LottieProperty.OPACITY) {
            this.opacityAnimation.setValueCallback(callback);
            return;
        }
        if (property == LottieProperty.COLOR_FILTER) {
            // The previous color filter animation is first removed from the layer, so a null
            // callback clears the override without leaving an old animation behind.
            BaseKeyframeAnimation oldColorFilterAnimation = this.colorFilterAnimation;
            if (oldColorFilterAnimation != null) {
                this.layer.removeAnimation(oldColorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackKeyframeAnimation colorFilter = new ValueCallbackKeyframeAnimation(callback);
            this.colorFilterAnimation = colorFilter;
            colorFilter.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
            return;
        }
        if (property == LottieProperty.GRADIENT_COLOR) {
            ValueCallbackKeyframeAnimation oldColorCallbackAnimation = this.colorCallbackAnimation;
            if (oldColorCallbackAnimation != null) {
                this.layer.removeAnimation(oldColorCallbackAnimation);
            }
            if (callback == null) {
                this.colorCallbackAnimation = null;
                return;
            }
            // Cached shaders hold the colors from before the callback, and the cache key does not
            // reflect the callback, so both caches are emptied.
            this.linearGradientCache.clear();
            this.radialGradientCache.clear();
            ValueCallbackKeyframeAnimation colorCallback = new ValueCallbackKeyframeAnimation(callback);
            this.colorCallbackAnimation = colorCallback;
            colorCallback.addUpdateListener(this);
            this.layer.addAnimation(this.colorCallbackAnimation);
            return;
        }
        if (property == LottieProperty.BLUR_RADIUS) {
            // An existing blur animation takes the callback directly; otherwise a callback-driven
            // one is created, so blur can work even when the layer has no blur effect.
            BaseKeyframeAnimation blur = this.blurAnimation;
            if (blur != null) {
                blur.setValueCallback(callback);
                return;
            }
            ValueCallbackKeyframeAnimation blurCallback = new ValueCallbackKeyframeAnimation(callback);
            this.blurAnimation = blurCallback;
            blurCallback.addUpdateListener(this);
            this.layer.addAnimation(this.blurAnimation);
            return;
        }
        DropShadowKeyframeAnimation shadow = this.shadowAnimation;
        if (property == LottieProperty.DROP_SHADOW_COLOR && shadow != null) {
            shadow.setColorCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_OPACITY && shadow != null) {
            shadow.setOpacityCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_DIRECTION && shadow != null) {
            shadow.setDirectionCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_DISTANCE && shadow != null) {
            shadow.setDistanceCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_RADIUS && shadow != null) {
            shadow.setRadiusCallback(callback);
        }
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Only contents after this one are used, and of those only PathContent instances.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = (Content) contentsAfter.get(i);
            if (content instanceof PathContent) {
                this.pathContents.add((PathContent) content);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Shader shader;
        if (this.hidden) {
            return;
        }
        L.beginSection("GradientFillContent#draw");
        // The path is rebuilt on every draw from each child path transformed by parentMatrix, and
        // its bounds go into rect.
        this.path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            this.path.addPath(((PathContent) this.pathContents.get(i)).getPath(), parentMatrix);
        }
        this.path.computeBounds(this.rect, false);
        if (this.type == GradientType.LINEAR) {
            shader = linearGradient();
        } else {
            shader = radialGradient();
        }
        // The shader gets the same parentMatrix so the gradient coordinates follow the transformed
        // path.
        shader.setLocalMatrix(parentMatrix);
        this.paint.setShader(shader);
        BaseKeyframeAnimation colorFilter = this.colorFilterAnimation;
        if (colorFilter != null) {
            this.paint.setColorFilter((ColorFilter) colorFilter.getValue());
        }
        BaseKeyframeAnimation blur = this.blurAnimation;
        if (blur != null) {
            float floatValue = ((Float) blur.getValue()).floatValue();
            // A radius of 0 removes the mask filter; a new filter is made only when the radius
            // differs from the last one applied.
            if (floatValue == 0.0f) {
                this.paint.setMaskFilter(null);
            } else if (floatValue != this.blurMaskFilterRadius) {
                this.paint.setMaskFilter(new BlurMaskFilter(floatValue, BlurMaskFilter.Blur.NORMAL));
            }
            this.blurMaskFilterRadius = floatValue;
        }
        DropShadowKeyframeAnimation shadow = this.shadowAnimation;
        if (shadow != null) {
            shadow.applyTo(this.paint);
        }
        // Alpha combines the parent alpha (0..255) with the opacity as a percentage (0..100):
        // parent 255 and opacity 50 give 0.5 * 255 = 127.5, cut to 127, then clamped to 0..255.
        this.paint.setAlpha(MiscUtils.clamp((int) ((((parentAlpha / 255.0f) * ((Integer) this.opacityAnimation.getValue()).intValue()) / 100.0f) * 255.0f), 0, 255));
        canvas.drawPath(this.path, this.paint);
        L.endSection("GradientFillContent#draw");
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Uses the same path field as draw, so the two must not run at the same time.
        this.path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            this.path.addPath(((PathContent) this.pathContents.get(i)).getPath(), parentMatrix);
        }
        this.path.computeBounds(outBounds, false);
        // The only padding added is a 1 px margin on each side.
        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }
}
