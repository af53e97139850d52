/*
 * Injects dependencies into the visitor activity once its context becomes available, and supplies
 * the shared component and the default ViewModel factory. The constructor registers a listener
 * that calls inject(). inject() obtains the holder lazily through getComponentManager(), asks it
 * for the component, and passes this activity to the injector method. The injected flag guards
 * this, so repeat calls do nothing.
 */
package co.torvalix.user.v2.ui.info.visitors;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.VisitorActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

// 这是一个 Hilt 生成的类，用于为 Activity 提供依赖注入支持
public abstract class Hilt_VisitorActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

  // 双重校验，防止多线程问题
  public volatile ActivityComponentHolder componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so if injection throws, the flag stays true and later calls skip
   * it.
   */
  public boolean injected = false;

  public Hilt_VisitorActivity() {
    registerInjectListener();
  }

  public final void registerInjectListener() {
    // 注册一个监听器，当上下文可用时触发 inject()
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();    // 拿到注入组件
  }

  public final ActivityComponentHolder getComponentManager() {
    // The second null check under the lock stops two racing threads from each creating a holder,
    // and volatile lets the unlocked first read see a fully built one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager.
   * Subclasses can override this method to provide their own component manager implementation.
   */
  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      VisitorActivityInjector generatedComponent = (VisitorActivityInjector) generatedComponent();
      generatedComponent.injectVisitorActivity((VisitorActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
