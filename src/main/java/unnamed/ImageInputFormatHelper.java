package unnamed;

import androidx.camera.core.impl.ImageInputConfig;

public abstract class ImageInputFormatHelper {

  /**
   * Gets the input format of the {@link ImageInputConfig}.
   */
  public static int getInputFormat(ImageInputConfig imageInputConfig) {
    // Unboxes the stored Integer; the input format option must already be set on the config.
    return imageInputConfig.retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT).intValue();
  }
}
