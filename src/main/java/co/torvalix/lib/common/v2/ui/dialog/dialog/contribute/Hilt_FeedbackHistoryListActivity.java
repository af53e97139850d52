/*
 * Supplies dependency injection for FeedbackHistoryListActivity over BaseBindingActivity with a
 * caller-chosen binding type. A listener added in the constructor calls inject() once the context
 * exists. inject() gets the FeedbackHistoryListComponent from a lazily created
 * ActivityComponentHolder and injects the activity. The holder is shared with generatedComponent()
 * and the default ViewModel factory.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import unnamed.FeedbackHistoryListComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FeedbackHistoryListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  /**
   * Volatile and checked twice, once outside and once inside componentLock, so only one holder is
   * ever stored.
   */
  public volatile ActivityComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the component call, so the injection happens once even if the listener fires more
   * than once.
   */
  public boolean injected = false;

  public Hilt_FeedbackHistoryListActivity() {
    super();
    registerOnContextAvailableListener();
  }

  /**
   * The cast to FeedbackHistoryListActivity throws ClassCastException if this object is any other
   * subclass.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FeedbackHistoryListComponent) generatedComponent()).injectFeedbackHistoryListActivity((FeedbackHistoryListActivity) UnsafeCasts.unsafeCast(this));
    }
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

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Passes the superclass's default factory to DefaultViewModelFactories.getActivityFactory and
   * returns that result.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
