/*
 * Base for DialogUserListActivity that, once the context becomes available, casts its component to
 * UserListCallback and calls bindActivity with itself. The constructor registers that listener,
 * and inject() guards the call with a flag. The component comes from a manager that every later
 * call reuses. getDefaultViewModelProviderFactory() returns
 * DefaultViewModelFactories.getActivityFactory applied to this activity and the superclass
 * factory.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.users;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.UserListCallback;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The manager is created lazily under componentLock; generatedComponent() forwards to it.
 */
public abstract class Hilt_DialogUserListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so threads that skip the lock still see the assigned manager.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DialogUserListActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // Set before bindActivity, so a nested or repeated call skips it and a thrown exception is
      // not retried.
      injected = true;
      ((UserListCallback) generatedComponent()).bindActivity((DialogUserListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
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

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentHolder createComponentManager() {
    // Overridable hook; getComponentManager() calls it at most once per instance.
    return new ActivityComponentHolder(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
