package co.torvalix.lib.common.v2.ui.dialog.dialog.users;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.DialogPatronsListActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Injection runs once, driven by the context-available listener registered in the constructor.
 */
public abstract class Hilt_DialogPatronsListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements rc1 {

  /**
   * volatile is needed for the double-checked creation in getComponentManager.
   */
  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DialogPatronsListActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    // The flag is set before injecting, so a failed injection is not attempted again.
    if (!injected) {
      injected = true;
      ((DialogPatronsListActivityInjector) U0()).injectDialogPatronsListActivity((DialogPatronsListActivity) ht4.a(this));
    }
  }

  @Override
  public final Object U0() {
    return getComponentManager().U0();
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

  /**
   * Final, so every U0() call goes through this single lazily created manager.
   */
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lj0.a(this, super.getDefaultViewModelProviderFactory());
  }
}
