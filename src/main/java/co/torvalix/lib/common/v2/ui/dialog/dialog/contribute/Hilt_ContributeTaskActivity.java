/*
 * Adds dependency injection to ContributeTaskActivity and leaves the BaseBindingActivity binding
 * type VB open for the subclass. The constructor hooks a context-available listener that calls
 * inject(). inject() takes the component from a lazily built ActivityComponentHolder and hands it
 * this activity. generatedComponent() and the default ViewModel factory use the same holder.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import unnamed.ContributeTaskComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContributeTaskActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  /**
   * Created on first use under componentLock; volatile lets the unlocked null check see a fully
   * built holder.
   */
  public volatile ActivityComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Marks injection as done before it happens, so later context callbacks do nothing.
   */
  public boolean injected = false;

  public Hilt_ContributeTaskActivity() {
    super();
    registerOnContextAvailableListener();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ContributeTaskComponent) generatedComponent()).injectContributeTaskActivity((ContributeTaskActivity) UnsafeCasts.unsafeCast(this));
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
   * Not final, so a subclass can supply another holder; getComponentManager invokes it at most
   * once.
   */
  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Private here, so subclasses cannot register a second listener through it.
   */
  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
