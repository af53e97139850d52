/*
 * Injects the notice sub-activity's dependencies a single time, when the activity's context first
 * becomes available, via a lazily built per-activity component holder. The constructor adds a
 * context listener, the listener invokes inject, and inject gets the component from the holder and
 * injects this activity into it. generatedComponent delegates to the same holder. The default
 * ViewModel factory is wrapped by Hilt's activity factory so that ViewModels with injected
 * dependencies can be built.
 */
package co.torvalix.lib.common.v2.ui.message.notice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ActivityComponentHolder;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.NotiSubActivity_GeneratedInjector;

public abstract class Hilt_NotiSubActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
  /**
   * Built on the first call to getComponentManager. It is volatile so that the double-checked read
   * sees a fully constructed holder.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injecting, which makes every later inject call a no-op.
   */
  public boolean injected = false;

  public Hilt_NotiSubActivity() {
    super();
    // Registered here so that injection fires as soon as a context exists.
    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NotiSubActivity_GeneratedInjector) generatedComponent()).injectActivity(
          (NotiSubActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentHolder getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The repeated check inside the lock guarantees that only one holder is made when threads
        // race.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable. The default holder is created for this activity.
   */
  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory in Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
