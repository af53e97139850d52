/*
 * Base for ChatTeamSettingActivity that, once its context is available, passes itself to the
 * component's onSettingActivityBound. A listener added in the constructor triggers inject(). The
 * component comes from generatedComponent(), which forwards to one ActivityComponentHolder built
 * lazily from this activity. getDefaultViewModelProviderFactory() hands this activity and the
 * superclass factory to DefaultViewModelFactories.getActivityFactory.
 */
package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ChatTeamSettingListener;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The cast in inject() throws ClassCastException unless generatedComponent() returns a ChatTeamSettingListener.
 */
public abstract class Hilt_ChatTeamSettingActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

  /**
   * Volatile, to pair with the double-checked creation in getComponentManager().
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChatTeamSettingActivity() {
    super();

    // The listener is added before any context exists, so injection waits for it.
    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // Set before onSettingActivityBound, so a repeated or nested call skips it and a failure is
      // not retried.
      injected = true;
      ((ChatTeamSettingListener) generatedComponent()).onSettingActivityBound((ChatTeamSettingActivity) UnsafeCasts.unsafeCast(this));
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
                // Only the first thread that enters the lock with a null field creates the
                // manager.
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
