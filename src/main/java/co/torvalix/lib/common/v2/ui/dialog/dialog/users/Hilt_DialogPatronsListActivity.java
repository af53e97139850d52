/*
 * Base for DialogPatronsListActivity whose injection is triggered when the activity's context
 * becomes available. A listener added in the constructor calls inject(), which runs the injector
 * at most once per instance. The injector is the component from generatedComponent(), cast to
 * DialogPatronsListActivityInjector. That component comes from an ActivityComponentHolder built
 * from this activity on first request. DefaultViewModelFactories builds the default ViewModel
 * factory from the superclass's factory.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.users;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.DialogPatronsListActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DialogPatronsListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  /**
   * False until inject() first runs. It is set before the injector call, so a call that throws is
   * not repeated.
   */
  public boolean injected = false;

  public Hilt_DialogPatronsListActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DialogPatronsListActivityInjector) generatedComponent()).injectDialogPatronsListActivity((DialogPatronsListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final void registerContextListener() {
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

  /**
   * Final, so every generatedComponent() call goes through this single lazily created manager.
   */
  public final ActivityComponentHolder getComponentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
            // Checked again inside the lock, so only the first thread to get here creates the
            // manager.
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
