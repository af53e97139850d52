/*
 * Gives WebOpenActivity dependency injection. When the context becomes available, the registered
 * listener calls inject(). inject() builds the activity's ActivityComponentHolder through
 * double-checked locking and has its WebOpenComponent inject the activity once.
 * generatedComponent() and the default ViewModel factory draw on the same holder.
 */
package co.torvalix.lib.common.v2.ui.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.WebOpenComponent;

/**
 * Base for WebOpenActivity only, because of the cast in inject(); it also inherits the notice
 * handling of TorvalixExternalActionActivity.
 */
public abstract class Hilt_WebOpenActivity extends TorvalixExternalActionActivity implements GeneratedComponentManager<Object> {
  /**
   * Read without the lock first, so it must be volatile for the double-checked creation in
   * getComponentManager to publish a complete holder.
   */
  public volatile ActivityComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards against a second injection if the context-available callback fires again; it is flipped
   * before the component call.
   */
  public boolean injected = false;

  public Hilt_WebOpenActivity() {
    super();
    registerOnContextAvailableListener();
  }

  public final ActivityComponentHolder getComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a holder.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((WebOpenComponent) generatedComponent()).injectWebOpenActivity((WebOpenActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Not final, so a subclass may return a different holder; getComponentManager calls it at most
   * once per activity.
   */
  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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
