/*
 * Produces an ImageTransition for a given Glide DataSource and hardware-config flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface DecoderFactory {
  ImageTransition create(DataSource dataSource, boolean isHardwareConfigSafe);
}
