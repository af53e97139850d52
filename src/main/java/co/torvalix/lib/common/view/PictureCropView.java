/*
 * Stacks an image layer and a border overlay, both filling this layout, and forwards the crop
 * settings to them. setCropSize sends the same width and height to both children so the drawn
 * frame and the image's target size agree. setImageBitmap loads the bitmap and then resets the
 * image matrix. getCropBitmap hands back whatever the image layer produces as its clipped bitmap.
 */
package co.torvalix.lib.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.view.assist.BorderView;
import co.torvalix.lib.common.view.assist.MatrixImageView;

@StabilityInferred(parameters = 0)
public final class PictureCropView extends RelativeLayout {
    public MatrixImageView imageView;
    public BorderView borderView;

    public PictureCropView(Context context) {
        this(context, null);
    }

    public PictureCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureCropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context) {
        imageView = new MatrixImageView(context);
        borderView = new BorderView(context);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The image is added before the border, and a RelativeLayout draws later children on top,
        // so the border overlays the picture.
        addView(imageView, params);
        addView(borderView, params);
    }

    public final Bitmap getCropBitmap() {
        return imageView.getClippedBitmap();
    }

    public final void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        imageView.resetMatrix();
    }

    public final void setCropSize(int width, int height) {
        imageView.setTargetSize(width, height);
        borderView.setClipSize(width, height);
    }

    public final void setBorderVisible(boolean borderVisible) {
        borderView.setVisibility(borderVisible ? GONE : VISIBLE);
    }
}
