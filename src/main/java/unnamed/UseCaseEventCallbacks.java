package unnamed;

import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

public abstract class UseCaseEventCallbacks {

    /**
     * Retrieves the {@link UseCase.EventCallback} from the configuration.
     */
    public static UseCase.EventCallback getEventCallback(UseCaseEventConfig self) {
        // Reads the option without a default. Use the OrDefault variant when the option may be
        // absent.
        return self.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }

    /**
     * Retrieves the {@link UseCase.EventCallback} from the configuration, or the input
     * valueIfMissing if it is not set.
     */
    public static UseCase.EventCallback getEventCallbackOrDefault(UseCaseEventConfig self, UseCase.EventCallback valueIfMissing) {
        // valueIfMissing is returned only when the option is not set in this configuration.
        return self.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, valueIfMissing);
    }
}
