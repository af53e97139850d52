/*
 * Lottie path content for a shape. Its path comes from the shape group's animation, which is
 * registered with the layer and listened to, and simultaneous trim paths are applied to it. The
 * pathDirty flag, when true, means the cached path is current: getPath rebuilds only while it is
 * false and then sets it. Any animation change clears the flag and invalidates the drawable.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimmedShapeContent implements PathProvider, uj.b {
  public final yz3 trimAnimation;
  public final LottieDrawable drawable;
  public final boolean hidden;
  public final String name;
  public final Path path = new Path();
  public final z40 trimPaths = new z40();

  public TrimmedShapeContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer, c04 shapeGroup) {
    this.name = shapeGroup.b();
    this.hidden = shapeGroup.d();
    this.drawable = drawable;
    trimAnimation = shapeGroup.c().a();
    layer.i(trimAnimation);
    // This object is registered as the animation's listener, and its a() callback clears the
    // cache.
    trimAnimation.a(this);
  }

  @Override
  public void onItemsChanged(List items, List siblingItems) {
    List<a04> trims = null;
    for (int i = 0; i < items.size(); i++) {
      NamedItemListener item = (NamedItemListener) items.get(i);
      Object itemObject = item;
      np4 trimPath;
      // Only np4 items whose trim type is SIMULTANEOUSLY join trimPaths and get this object as
      // their listener. Other items go on to the a04 check.
      if (itemObject instanceof np4 && (trimPath = (np4) itemObject).j() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        trimPaths.a(trimPath);
        trimPath.e(this);
      } else if (itemObject instanceof a04) {
        if (trims == null) {
          trims = new ArrayList<>();
        }
        trims.add((a04) itemObject);
      }
    }
    // trims stays null when no a04 item is present, and null is then passed to q.
    trimAnimation.q(trims);
  }

  @Override
  public void a() {
    markDirty();
  }

  public final void markDirty() {
    // False makes the next getPath rebuild the path.
    pathDirty = false;
    drawable.invalidateSelf();
  }

  public boolean pathDirty;

  @Override
  public Path getPath() {
    // The cached path is returned as it is while the flag is set.
    if (pathDirty) {
      return path;
    }
    path.reset();
    if (hidden) {
      // A hidden shape caches the empty, just-reset path.
      pathDirty = true;
      return path;
    }
    Path path = (Path) trimAnimation.h();
    // A null animation value returns the empty path without setting the flag, so the next call
    // tries again.
    if (path == null) {
      return this.path;
    }
    this.path.set(path);
    this.path.setFillType(Path.FillType.EVEN_ODD);
    // Trims are applied to the copy in this.path, not to the animation's own path object.
    trimPaths.b(this.path);
    pathDirty = true;
    return this.path;
  }
}
