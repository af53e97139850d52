/*
 * Static helpers for CameraX option configs. One merges two Config objects into a read-only
 * OptionsBundle. The other reports whether two option priorities clash.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public abstract class ConfigMerger {
    public static Config mergeConfigs(Config config, Config config2) {
        // Two null inputs give the shared empty bundle, so no mutable copy is built.
        if (config == null && config2 == null) {
            return OptionsBundle.emptyBundle();
        }
        // The second config seeds the mutable bundle, and the first config's options are then
        // inserted on top of it, each keeping its own priority. A null second config starts from
        // an empty bundle.
        MutableOptionsBundle from = config2 != null ? MutableOptionsBundle.from(config2) : MutableOptionsBundle.create();
        if (config != null) {
            for (Config.Option option : config.listOptions()) {
                from.insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
            }
        }
        return OptionsBundle.from(from);
    }

    /**
     * Returns true only when both priorities are ALWAYS_OVERRIDE or both are REQUIRED. For
     * example, REQUIRED paired with OPTIONAL gives false.
     */
    public static boolean hasConflict(Config.OptionPriority priority, Config.OptionPriority priority2) {
        if (priority == Config.OptionPriority.ALWAYS_OVERRIDE && priority2 == Config.OptionPriority.ALWAYS_OVERRIDE) {
            return true;
        }
        return priority == Config.OptionPriority.REQUIRED && priority2 == Config.OptionPriority.REQUIRED;
    }
}
