/*
 * Base hook for registering Glide components; the default registerComponents adds nothing, so only
 * an overriding subclass registers anything.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class GlideComponentsRegistrar {
  public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
  }
}
