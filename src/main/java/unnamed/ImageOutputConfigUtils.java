/*
 * Reads image-output settings (rotations, resolutions, aspect ratio) from a CameraX
 * ImageOutputConfig by option key. Getters with a default parameter return that default when the
 * option is unset. The others rely on the option being present, since CameraX's retrieveOption
 * without a default throws for an unset option. Integer options are unboxed with intValue(), so a
 * stored null would throw NullPointerException.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.impl.ImageOutputConfig;

import java.util.List;

public abstract class ImageOutputConfigUtils {
   /**
    * Reads the app-level target rotation option, which is separate from OPTION_TARGET_ROTATION
    * read by getTargetRotation. The fallback is boxed to match the option's Integer type.
    */
   public static int getAppTargetRotation(ImageOutputConfig config, int defaultRotation) {
      return config.retrieveOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, Integer.valueOf(defaultRotation)).intValue();
   }

   public static Size getDefaultResolution(ImageOutputConfig config) {
      return config.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION);
   }

   public static Size getDefaultResolutionOrDefault(ImageOutputConfig config, Size defaultSize) {
      return config.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, defaultSize);
   }

   public static Size getMaxResolution(ImageOutputConfig config) {
      return config.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION);
   }

   public static Size getMaxResolutionOrDefault(ImageOutputConfig config, Size defaultSize) {
      return config.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION, defaultSize);
   }

   /**
    * Returns the list as stored; its element type is not checked here.
    */
   public static List getSupportedResolutions(ImageOutputConfig config) {
      return config.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS);
   }

   public static List getSupportedResolutionsOrDefault(ImageOutputConfig config, List defaultList) {
      return config.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, defaultList);
   }

   /**
    * Unboxes directly, so call hasTargetAspectRatio first when the option may be absent.
    */
   public static int getTargetAspectRatio(ImageOutputConfig config) {
      return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO).intValue();
   }

   public static Size getTargetResolution(ImageOutputConfig config) {
      return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION);
   }

   public static Size getTargetResolutionOrDefault(ImageOutputConfig config, Size defaultSize) {
      return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, defaultSize);
   }

   /**
    * Has no fallback; use getTargetRotationOrDefault when the rotation may be unset.
    */
   public static int getTargetRotation(ImageOutputConfig config) {
      return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION).intValue();
   }

   public static int getTargetRotationOrDefault(ImageOutputConfig config, int defaultRotation) {
      return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(defaultRotation)).intValue();
   }

   /**
    * Tests presence only, without reading the value.
    */
   public static boolean hasTargetAspectRatio(ImageOutputConfig config) {
      return config.containsOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
   }
}
