/*
 * Base for ChatShareMediaMoreActivity that injects itself once its context becomes available. The
 * constructor registers the listener that calls inject(), and inject() casts the component from
 * generatedComponent() to ChatShareMediaMoreActivityInjector. That component comes from one
 * ActivityComponentHolder, created on first request under componentLock.
 * getDefaultViewModelProviderFactory() returns the factory that DefaultViewModelFactories builds
 * from this activity and the superclass factory.
 */
package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ChatShareMediaMoreActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChatShareMediaMoreActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject(). It is true from the start of the first call, so the injector runs at most
   * once.
   */
  public boolean injected = false;

  public Hilt_ChatShareMediaMoreActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ChatShareMediaMoreActivityInjector) generatedComponent()).injectChatShareMediaMoreActivity((ChatShareMediaMoreActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentHolder getComponentManager() {
    if (componentManager == null) {
        // The lock is taken only while the manager is missing; later calls read the volatile field
        // directly.
        synchronized (componentLock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
  }

  public ActivityComponentHolder createComponentManager() {
    // Called at most once per instance, from inside the lock in getComponentManager().
    return new ActivityComponentHolder(this);
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
