/*
 * Wraps a Glide bitmap resource so it can be handed out as a BitmapDrawable. Each get() builds a
 * new drawable around the wrapped bitmap, while size, recycling and initialization go straight to
 * the wrapped resource. obtain is the null-tolerant factory, and the constructor rejects null
 * arguments through Preconditions.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements Resource, Initializable {
    public final Resource bitmapResource;
    public final Resources resources;

    public BitmapDrawableResource(Resources resources, Resource request) {
        this.resources = (Resources) Preconditions.checkNotNull(resources);
        this.bitmapResource = (Resource) Preconditions.checkNotNull(request);
    }

    @Override
    public void initialize() {
        Resource request = this.bitmapResource;
        // Initialization is passed on only when the wrapped resource supports it; otherwise this
        // call does nothing.
        if (request instanceof Initializable) {
            ((Initializable) request).initialize();
        }
    }

    public static Resource obtain(Resources resources, Resource request) {
        // A null bitmap resource yields null rather than a wrapper, so callers can pass an
        // optional result straight through.
        if (request == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, request);
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // A new drawable is built on every call, and all of them share the one Bitmap held by the
        // wrapped resource.
        return new BitmapDrawable(this.resources, (Bitmap) this.bitmapResource.get());
    }

    @Override
    public int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        this.bitmapResource.recycle();
    }
}
