/*
 * Base for TeamManagerActivity that injects it once the activity's context is available. The
 * constructor registers the listener that calls inject(). inject() casts the component to
 * TeamManagerActivityInjector and passes this activity, cast to TeamManagerActivity.
 * getComponentManager() builds the ActivityComponentHolder under componentLock with a second null
 * check, and getDefaultViewModelProviderFactory() wraps the superclass factory through
 * DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.message.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.TeamManagerActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * generatedComponent() forwards to a component manager built once on first use; injection follows context
 * availability.
 */
public abstract class Hilt_TeamManagerActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so the read without the lock in getComponentManager() sees a manager set by another
   * thread.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_TeamManagerActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a nested or repeated call returns early and a call that
      // throws is not retried.
      injected = true;
      ((TeamManagerActivityInjector) generatedComponent()).injectTeamManagerActivity((TeamManagerActivity) UnsafeCasts.unsafeCast(this));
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
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
  }

  public ActivityComponentHolder createComponentManager() {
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
    // The result comes from DefaultViewModelFactories.getActivityFactory; the superclass factory
    // is evaluated first and passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
