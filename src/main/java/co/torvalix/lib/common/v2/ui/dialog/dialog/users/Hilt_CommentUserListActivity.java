package co.torvalix.lib.common.v2.ui.dialog.dialog.users;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.CommentUserListCallback;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * The cast in inject() fails with ClassCastException unless U0() returns a
 * CommentUserListCallback.
 */
public abstract class Hilt_CommentUserListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements rc1 {

  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_CommentUserListActivity() {
    super();

    registerContextListener();
  }

  public void inject() {
    if (!injected) {
      // Set before the call, so a call that throws is not retried.
      injected = true;
      ((CommentUserListCallback) U0()).onCommentUserListSelected((CommentUserListActivity) ht4.a(this));
    }
  }

  @Override
  public final Object U0() {
    return getComponentManager().U0();
  }

  public final p4 getComponentManager() {
    // Unlocked fast path; only a null manager takes the lock.
    if (componentManager == null) {
        synchronized (componentLock) {
            if (componentManager == null) {
                // Created at most once per instance; later calls return the same manager.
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

  public p4 createComponentManager() {
    return new p4(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lj0.a(this, super.getDefaultViewModelProviderFactory());
  }
}
