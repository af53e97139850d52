package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ChatShareMediaMoreActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Runs inject() once when the context becomes available, backed by a lazily created component
 * manager.
 */
public abstract class Hilt_ChatShareMediaMoreActivity extends BaseRootActivity implements rc1 {

  /**
   * Must stay volatile for the double-checked locking below to be correct.
   */
  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChatShareMediaMoreActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    // Only the first context callback injects.
    if (!injected) {
      injected = true;
      ((ChatShareMediaMoreActivityInjector) U0()).injectChatShareMediaMoreActivity((ChatShareMediaMoreActivity) ht4.a(this));
    }
  }

  @Override
  public final Object U0() {
    return getComponentManager().U0();
  }

  public final p4 getComponentManager() {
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
   * Subclasses may override this; it is invoked at most once per instance, under componentLock.
   */
  public p4 createComponentManager() {
    return new p4(this);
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
    return lj0.a(this, super.getDefaultViewModelProviderFactory());
  }
}
