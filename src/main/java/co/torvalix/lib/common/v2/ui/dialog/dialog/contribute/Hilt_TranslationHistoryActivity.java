/*
 * Wires TranslationHistoryActivity to its component over BaseBindingActivity with binding type VB.
 * The constructor adds a context-available listener that calls inject(). inject() casts the
 * component from a lazily built ActivityComponentHolder to TranslationHistoryCallback and passes
 * the activity to onTranslationHistory, only once per instance. generatedComponent() and the
 * default ViewModel factory use the same holder.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.TranslationHistoryCallback;

public abstract class Hilt_TranslationHistoryActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the unlocked null check in getComponentManager sees either null or a complete
   * holder.
   */
  public volatile ActivityComponentHolder componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_TranslationHistoryActivity() {
    super();
    registerOnContextAvailableListener();
  }

  public void inject() {
    if (!injected) {
      // Set first, so a second context callback skips the component call even if the first one
      // threw.
      injected = true;
      ((TranslationHistoryCallback) generatedComponent()).onTranslationHistory((TranslationHistoryActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentHolder getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Not final, so a subclass may provide another holder; getComponentManager invokes it at most
   * once.
   */
  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Combines this activity with the superclass's default factory through
   * DefaultViewModelFactories.getActivityFactory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
