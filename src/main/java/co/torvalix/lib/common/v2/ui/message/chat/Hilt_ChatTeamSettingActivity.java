package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ChatTeamSettingListener;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * The cast in inject() throws ClassCastException unless U0() returns a ChatTeamSettingListener.
 */
public abstract class Hilt_ChatTeamSettingActivity extends BaseRootActivity implements rc1 {

  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChatTeamSettingActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    // Set before calling out, so an injection that throws is never repeated.
    if (!injected) {
      injected = true;
      ((ChatTeamSettingListener) U0()).onSettingActivityBound((ChatTeamSettingActivity) ht4.a(this));
    }
  }

  @Override
  public final Object U0() {
    return getComponentManager().U0();
  }

  public final p4 getComponentManager() {
    // Fast path without locking once the manager exists.
    if (componentManager == null) {
        synchronized (componentLock) {
            // Recheck inside the lock; a racing thread may already have created it.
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
