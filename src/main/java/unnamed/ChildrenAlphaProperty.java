/*
 * Animates the alpha of every direct child of a ViewGroup as one Float property, and keeps the
 * last value in a view tag so that get can report it.
 */
package unnamed;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

/**
 * A Property that sets the alpha of a ViewGroup's children and stores the value in a tag on the
 * ViewGroup.
 */
public class ChildrenAlphaProperty extends Property {

  public static final Property childrenAlpha = new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  public Float getChildrenAlpha(ViewGroup viewGroup) {
    Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
    // Without a stored tag, the children count as fully opaque, 1.
    return alpha != null ? alpha : 1f;
  }

  @Override
  public Object get(Object object) {
    return getChildrenAlpha((ViewGroup) object);
  }

  public void setChildrenAlpha(ViewGroup viewGroup, Float alpha) {
    // Unboxed first, so a null alpha throws here before the tag or any child changes.
    float value = alpha;
    viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, value);
    int childCount = viewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = viewGroup.getChildAt(i);
      child.setAlpha(value);
    }
  }

  @Override
  public void set(Object object, Object value) {
    setChildrenAlpha((ViewGroup) object, (Float) value);
  }
}
