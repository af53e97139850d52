/*
 * Base for TranslationDetailActivity that injects the activity once its context becomes available.
 * The constructor adds a context listener that calls inject(), which casts the component from
 * generatedComponent() to TranslationDetailActivityInjector. The component comes from an
 * ActivityComponentHolder that is built from this activity on first request under componentLock
 * and then reused. The default ViewModel factory goes through DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.trans;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.TranslationDetailActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TranslationDetailActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so a manager assigned inside the lock is visible to reads made without the lock.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_TranslationDetailActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated or nested call skips it, and a
      // call that throws is not retried.
      injected = true;
      ((TranslationDetailActivityInjector) generatedComponent()).injectTranslationDetailActivity((TranslationDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentHolder getComponentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
            // The second check under the lock lets only one of several racing threads create the
            // manager.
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

  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
