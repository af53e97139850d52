package co.torvalix.lib.common.v2.ui.dialog.dialog.users;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.UserListCallback;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * The manager is created lazily under componentLock; U0() forwards to it.
 */
public abstract class Hilt_DialogUserListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements rc1 {

  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DialogUserListActivity() {
    super();

    // Runs in the constructor so the context listener is registered in time.
    registerContextListener();
  }

  public void inject() {
    // Repeat context callbacks skip injection once the flag is set.
    if (!injected) {
      injected = true;
      ((UserListCallback) U0()).bindActivity((DialogUserListActivity) ht4.a(this));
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

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Overridable, but getComponentManager calls it at most once per instance.
   */
  public p4 createComponentManager() {
    return new p4(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lj0.a(this, super.getDefaultViewModelProviderFactory());
  }
}
