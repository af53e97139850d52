package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.TeamManagerActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * U0() forwards to a component manager built once on first use; injection follows context
 * availability.
 */
public abstract class Hilt_TeamManagerActivity extends BaseRootActivity implements rc1 {

  /**
   * volatile is required by the double-checked locking in getComponentManager.
   */
  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_TeamManagerActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    // Guards against a second injection from repeated context callbacks.
    if (!injected) {
      injected = true;
      ((TeamManagerActivityInjector) U0()).injectTeamManagerActivity((TeamManagerActivity) ht4.a(this));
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
   * Overridable factory; getComponentManager invokes it at most once per instance.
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
