/*
 * Declares a two-method contract for adding and removing Drawable instances.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCollection {
    public void add(final Drawable drawable);

    public void remove(final Drawable drawable);
}
