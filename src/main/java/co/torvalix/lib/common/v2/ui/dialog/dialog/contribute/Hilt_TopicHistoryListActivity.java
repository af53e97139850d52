/*
 * Provides dependency injection for TopicHistoryListActivity above BaseBindingActivity with
 * binding type VB. The constructor adds a listener so that inject() runs when the context becomes
 * available. inject() obtains the TopicHistoryListComponent through a double-checked, lazily built
 * ActivityComponentHolder and injects the activity once. generatedComponent() and the default
 * ViewModel factory rely on that holder too.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.TopicHistoryListComponent;

public abstract class Hilt_TopicHistoryListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the first, unlocked null check cannot see a half-built holder.
   */
  public volatile ActivityComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Flipped before the injection call, which makes inject() run the component at most once per
   * instance.
   */
  public boolean injected = false;

  public Hilt_TopicHistoryListActivity() {
    super();
    registerOnContextAvailableListener();
  }

  /**
   * Requires this object to be a TopicHistoryListActivity, or the cast throws ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((TopicHistoryListComponent) generatedComponent()).injectTopicHistoryListActivity((TopicHistoryListActivity) UnsafeCasts.unsafeCast(this));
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

  /**
   * Not final, so a subclass can swap the holder; getComponentManager invokes it at most once.
   */
  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Delegates to DefaultViewModelFactories.getActivityFactory, passing the superclass's default
   * factory.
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
