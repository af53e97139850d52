package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.IntroVideoChooser;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Injection happens once, from the context listener added in the constructor; U0() goes through a
 * lazily built manager.
 */
public abstract class Hilt_ChooseIntroVideoActivity extends BaseRootActivity implements rc1 {

  /**
   * volatile publishes the manager safely to threads that skip the lock.
   */
  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChooseIntroVideoActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    // Later context callbacks find the flag set and do nothing.
    if (!injected) {
      injected = true;
      ((IntroVideoChooser) U0()).bindActivity((ChooseIntroVideoActivity) ht4.a(this));
    }
  }

  @Override
  public final Object U0() {
    return getComponentManager().U0();
  }

  public final p4 getComponentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
            // Recheck under the lock so only one manager is created per instance.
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
