/*
 * Base for ChooseIntroVideoActivity that binds itself to the component once the activity's context
 * is available. inject() casts the component to IntroVideoChooser and calls bindActivity with this
 * activity, guarded by a flag. generatedComponent() always reads through getComponentManager(),
 * which builds an ActivityComponentHolder from this activity on its first call. The default
 * ViewModel factory comes from DefaultViewModelFactories, given this activity and the superclass
 * factory.
 */
package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.IntroVideoChooser;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection happens once, from the context listener added in the constructor; generatedComponent() goes through a
 * lazily built manager.
 */
public abstract class Hilt_ChooseIntroVideoActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

  /**
   * Volatile: written once inside the lock and read without it afterwards.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChooseIntroVideoActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // Marked before bindActivity, so a call that throws is not retried.
      injected = true;
      ((IntroVideoChooser) generatedComponent()).bindActivity((ChooseIntroVideoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentHolder getComponentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
            if (componentManager == null) {
                // The second check under the lock stops racing threads from each building a
                // manager.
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

  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
