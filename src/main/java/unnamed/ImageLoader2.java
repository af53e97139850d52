/*
 * Declares one operation: load the image at a URL into an ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageLoader2 {

	public void load(String url, ImageView imageView);
}
