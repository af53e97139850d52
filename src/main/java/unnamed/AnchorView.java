/*
 * Contract for a lifecycle-bound view with a settable selection, background, start and end anchors
 * and icons, and content swapped through a given transition.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface AnchorView extends LifecycleOwner2 {
    Selection getSelection();

    void setBackground(Drawable drawable);

    void setContent(Object content, ContentTransition transition);

    void setEndAnchor(Anchor anchor);

    void setEndIcon(Drawable drawable);

    void setSelection(Selection selection);

    void setStartAnchor(Anchor anchor);

    void setStartIcon(Drawable drawable);
}
