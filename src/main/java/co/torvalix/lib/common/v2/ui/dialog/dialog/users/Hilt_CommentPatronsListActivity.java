package co.torvalix.lib.common.v2.ui.dialog.dialog.users;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.CommentPatronsListActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Creates its component manager lazily, once per instance, and injects itself when the context
 * becomes available.
 */
public abstract class Hilt_CommentPatronsListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements rc1 {

  public volatile p4 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_CommentPatronsListActivity() {
    super();

    // Registered during construction, so the listener is in place before the context arrives.
    registerContextListener();
  }

  public void inject() {
    // injected makes repeat context callbacks no-ops.
    if (!injected) {
      injected = true;
      ((CommentPatronsListActivityInjector) U0()).injectCommentPatronsListActivity((CommentPatronsListActivity) ht4.a(this));
    }
  }

  @Override
  public final Object U0() {
    return getComponentManager().U0();
  }

  public final p4 getComponentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
            // Second check inside the lock stops two threads both creating a manager.
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
  }

  public p4 createComponentManager() {
    return new p4(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lj0.a(this, super.getDefaultViewModelProviderFactory());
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
