/*
 * Base for CommentPatronsListActivity that runs its injection once the activity's context becomes
 * available. The constructor registers a listener. inject() gets the component through
 * generatedComponent(), which delegates to one lazily created ActivityComponentHolder, casts it to
 * CommentPatronsListActivityInjector and passes this activity as CommentPatronsListActivity.
 * getDefaultViewModelProviderFactory() wraps the superclass factory through
 * DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.users;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.CommentPatronsListActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CommentPatronsListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_CommentPatronsListActivity() {
    super();

    // The listener is in place before any context exists, so inject() later runs from
    // onContextAvailable.
    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // The flag is set first, so a repeated or nested call skips the injector, and a call that
      // fails is not retried.
      injected = true;
      ((CommentPatronsListActivityInjector) generatedComponent()).injectCommentPatronsListActivity((CommentPatronsListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentHolder getComponentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
            // A second null check under componentLock keeps racing threads from each building a
            // manager.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
