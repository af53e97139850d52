/*
 * Builder for a Hilt ViewModelComponent whose setters return the builder for chaining.
 */
package unnamed;

import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.SavedStateHandle;

public interface ViewModelBuilder {
   ViewModelComponent build();

   ViewModelBuilder setParams(OnClearedListenerHost host);

   ViewModelBuilder setSavedStateHandle(SavedStateHandle handle);
}
