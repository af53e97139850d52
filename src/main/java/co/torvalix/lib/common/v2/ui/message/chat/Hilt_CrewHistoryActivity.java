package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.CrewHistoryActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Each instance injects itself once and owns exactly one lazily created component manager.
 */
public abstract class Hilt_CrewHistoryActivity extends BaseRootActivity implements rc1 {

  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_CrewHistoryActivity() {
    super();

    // The listener is added during construction so it is present before the context becomes
    // available.
    registerContextListener();
  }

  public void inject() {
    // The flag is set before the call: if injection throws, it is not attempted again.
    if (!injected) {
      injected = true;
      ((CrewHistoryActivityInjector) U0()).injectCrewHistoryActivity((CrewHistoryActivity) ht4.a(this));
    }
  }

  @Override
  public final Object U0() {
    return getComponentManager().U0();
  }

  public final p4 getComponentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
            // Double-checked: another thread may have created the manager while this one waited.
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
  }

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
