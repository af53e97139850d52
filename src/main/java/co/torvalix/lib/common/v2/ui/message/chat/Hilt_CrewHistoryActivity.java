/*
 * Base for CrewHistoryActivity that injects the activity once its context becomes available. The
 * constructor adds a listener that calls inject(), which casts the component from
 * generatedComponent() to CrewHistoryActivityInjector and passes this activity. The component's
 * manager is created once, lazily, under componentLock. getDefaultViewModelProviderFactory()
 * routes the superclass factory through DefaultViewModelFactories.getActivityFactory.
 */
package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.CrewHistoryActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CrewHistoryActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  /**
   * Becomes true at the start of the first inject() call and is not cleared in this class, so
   * later calls do nothing.
   */
  public boolean injected = false;

  public Hilt_CrewHistoryActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CrewHistoryActivityInjector) generatedComponent()).injectCrewHistoryActivity((CrewHistoryActivity) UnsafeCasts.unsafeCast(this));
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
                // Runs only while the field is still null and the lock is held.
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
  }

  public ActivityComponentHolder createComponentManager() {
    // Each manager wraps this activity; overriding this method changes what generatedComponent()
    // returns.
    return new ActivityComponentHolder(this);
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
