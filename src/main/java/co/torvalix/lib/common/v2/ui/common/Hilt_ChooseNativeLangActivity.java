/*
 * Provides dependency injection for ChooseNativeLangActivity on top of BaseRootActivity. The
 * constructor registers a context-available listener that calls inject(). inject() lazily builds
 * one ActivityComponentHolder per activity and asks its component to inject the activity.
 * generatedComponent() and the default ViewModel factory use that same holder.
 */
package co.torvalix.lib.common.v2.ui.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ActivityComponentHolder;
import unnamed.ChooseNativeLangComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChooseNativeLangActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

  /**
   * Built at most once through getComponentManager; volatile, so a thread that skips the lock
   * still sees the fully built holder.
   */
  public volatile ActivityComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the injection call, so repeated context callbacks inject only once; if that call
   * throws, the flag stays true and injection is not retried.
   */
  public boolean injected = false;


  public Hilt_ChooseNativeLangActivity() {
    super();
    registerOnContextAvailableListener();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ChooseNativeLangComponent) generatedComponent()).injectChooseNativeLangActivity((ChooseNativeLangActivity) UnsafeCasts.unsafeCast(this));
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

  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Hands the superclass's default factory to DefaultViewModelFactories.getActivityFactory and
   * returns its result.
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
