/*
 * Base for ChatShareMediaActivity that runs its injection once the activity's context is
 * available. The listener added in the constructor calls inject(). inject() casts the component
 * from generatedComponent() to ChatShareMediaActivityInjector and passes itself as
 * ChatShareMediaActivity. The manager behind generatedComponent() is built by
 * createComponentManager() from this activity. getDefaultViewModelProviderFactory() wraps the
 * superclass factory through DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ChatShareMediaActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * generatedComponent() always delegates to a single component manager created on first access.
 */
public abstract class Hilt_ChatShareMediaActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

  /**
   * Null until first use; volatile so the read made without the lock in getComponentManager() sees
   * the assignment.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChatShareMediaActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // Set ahead of the injector call, so the injection body runs at most once per instance, even
      // if it throws.
      injected = true;
      ((ChatShareMediaActivityInjector) generatedComponent()).injectChatShareMediaActivity((ChatShareMediaActivity) UnsafeCasts.unsafeCast(this));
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
                // Checked again under the lock before the manager is created.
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
    return new ActivityComponentHolder(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
