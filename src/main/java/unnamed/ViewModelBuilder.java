package unnamed;

import androidx.lifecycle.SavedStateHandle;

/**
 * Setters return the builder, so calls chain before build.
 */
public interface ViewModelBuilder {
   ViewModelGraph build();

   ViewModelBuilder setParams(OnClearedListenerHost host);

   ViewModelBuilder setSavedStateHandle(SavedStateHandle handle);
}
