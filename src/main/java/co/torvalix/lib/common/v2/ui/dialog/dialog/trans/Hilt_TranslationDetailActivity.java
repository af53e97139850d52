package co.torvalix.lib.common.v2.ui.dialog.dialog.trans;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.TranslationDetailActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * One component manager per instance, created on first use; injection happens once the context
 * becomes available.
 */
public abstract class Hilt_TranslationDetailActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements rc1 {

  /**
   * volatile lets the unlocked null check see a fully built manager.
   */
  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_TranslationDetailActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    // Guards against injecting twice if the context callback fires again.
    if (!injected) {
      injected = true;
      ((TranslationDetailActivityInjector) U0()).injectTranslationDetailActivity((TranslationDetailActivity) ht4.a(this));
    }
  }

  @Override
  public final Object U0() {
    return getComponentManager().U0();
  }

  public final p4 getComponentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
            // Rechecked under the lock because another thread may have created it meanwhile.
            if (componentManager == null) {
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

  public p4 createComponentManager() {
    return new p4(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lj0.a(this, super.getDefaultViewModelProviderFactory());
  }
}
