/*
 * Gives ReadAfterHistoryListActivity dependency injection while keeping its view binding type
 * generic. Registering the context-available listener in the constructor means inject() runs as
 * soon as a context is attached. inject() builds or reuses one ActivityComponentHolder and asks
 * its ReadAfterHistoryListComponent to inject the activity. generatedComponent() and the ViewModel
 * factory read from that same holder.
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
import unnamed.ReadAfterHistoryListComponent;

public abstract class Hilt_ReadAfterHistoryListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  /**
   * Holder for this activity's component, made lazily; volatile so the unlocked read in
   * getComponentManager is sound.
   */
  public volatile ActivityComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Turned true before injecting, so a repeated context callback or a direct second call is a
   * no-op.
   */
  public boolean injected = false;

  public Hilt_ReadAfterHistoryListActivity() {
    super();
    registerOnContextAvailableListener();
  }

  /**
   * Only a ReadAfterHistoryListActivity instance passes the cast; any other subclass fails with
   * ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ReadAfterHistoryListComponent) generatedComponent()).injectReadAfterHistoryListActivity((ReadAfterHistoryListActivity) UnsafeCasts.unsafeCast(this));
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
   * Overridable hook for the holder; getComponentManager calls it at most once.
   */
  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns what DefaultViewModelFactories.getActivityFactory builds from this activity and the
   * superclass's default factory.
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
