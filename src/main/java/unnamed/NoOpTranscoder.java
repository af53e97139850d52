/*
 * An ImageTransition that handles no resource, with a factory that always returns the same shared
 * instance.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class NoOpTranscoder implements ImageTransition {
  public static final NoOpTranscoder instance = new NoOpTranscoder();
  public static final DecoderFactory factory = new Factory();

  @Override
  public boolean handles(Object resource, ImageTransition.TransitionTarget target) {
    // Always false, so callers fall back to their own handling for every resource and target.
    return false;
  }

  public static class Factory implements DecoderFactory {
    @Override
    public ImageTransition create(DataSource dataSource, boolean isHardwareConfigSafe) {
      // Ignores both the data source and the hardware flag.
      return NoOpTranscoder.instance;
    }
  }

  public static DecoderFactory getFactory() {
    return factory;
  }
}
