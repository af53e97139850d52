package unnamed

/**
 * Settings the FaceUnity beauty engine reads while it runs.
 */
object FUConfig {
    /** The device performance level (see DeviceLevelUtil), set before the SDK registers. */
    @JvmField
    var DEVICE_LEVEL: Int = DeviceLevelUtil.DEVICE_LEVEL_LOW
}
