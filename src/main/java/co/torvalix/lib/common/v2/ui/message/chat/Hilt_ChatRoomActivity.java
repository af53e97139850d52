/*
 * Base for ChatRoomActivity that injects the activity once its context becomes available. The
 * constructor installs a context listener whose callback calls inject(). inject() gets the
 * component through generatedComponent(), from an ActivityComponentHolder that is built lazily and
 * then reused, and passes this activity to ChatRoomActivityInjector. The default ViewModel factory
 * goes through DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ChatRoomActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChatRoomActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentHolder componentManager;

  /**
   * Monitor used only by getComponentManager() to serialize creation of the manager.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChatRoomActivity() {
    super();

    // The listener is added during construction, so injection runs later, once the context is
    // available.
    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // The flag is set first and injection follows, so a later or nested call returns at once.
      injected = true;
      ((ChatRoomActivityInjector) generatedComponent()).injectChatRoomActivity((ChatRoomActivity) UnsafeCasts.unsafeCast(this));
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
                // Reached only while the field is null and the lock is held, so one manager is
                // made.
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
  }

  private void registerContextListener() {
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
