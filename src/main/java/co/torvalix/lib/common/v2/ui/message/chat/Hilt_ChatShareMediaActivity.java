package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ChatShareMediaActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * U0() always delegates to a single component manager created on first access.
 */
public abstract class Hilt_ChatShareMediaActivity extends BaseRootActivity implements rc1 {

  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChatShareMediaActivity() {
    super();

    // Registration happens here so the listener is in place before the context becomes available.
    registerContextListener();
  }

  public void inject() {
    // injected is set first, so an injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((ChatShareMediaActivityInjector) U0()).injectChatShareMediaActivity((ChatShareMediaActivity) ht4.a(this));
    }
  }

  @Override
  public final Object U0() {
    return getComponentManager().U0();
  }

  public final p4 getComponentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
            // A second null check under the lock prevents duplicate managers.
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

  public p4 createComponentManager() {
    return new p4(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lj0.a(this, super.getDefaultViewModelProviderFactory());
  }
}
