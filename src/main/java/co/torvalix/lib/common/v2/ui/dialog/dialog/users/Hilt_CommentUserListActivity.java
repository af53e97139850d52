/*
 * Base for CommentUserListActivity that, once its context is available, passes itself to the
 * component's onCommentUserListSelected. The constructor adds the context listener, and inject()
 * makes at most one hand-off per instance. generatedComponent() reads from a component manager
 * that is created on first request under componentLock. The default ViewModel factory is whatever
 * DefaultViewModelFactories.getActivityFactory returns for this activity and the superclass
 * factory.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.users;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.CommentUserListCallback;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The cast in inject() fails with ClassCastException unless generatedComponent() returns a
 * CommentUserListCallback.
 */
public abstract class Hilt_CommentUserListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so the null check made without the lock sees a manager assigned by another thread.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_CommentUserListActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // Marked before the call, so a second call, or one made during the hand-off, does nothing.
      injected = true;
      ((CommentUserListCallback) generatedComponent()).onCommentUserListSelected((CommentUserListActivity) UnsafeCasts.unsafeCast(this));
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
                // Only reached while the field is still null and the lock is held.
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
