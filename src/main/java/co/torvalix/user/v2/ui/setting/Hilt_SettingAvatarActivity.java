package co.torvalix.user.v2.ui.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.SettingAvatarActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

// 这是一个 Hilt 生成的类，用于为 Activity 提供依赖注入支持
public abstract class Hilt_SettingAvatarActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements rc1 {

  // 双重校验，防止多线程问题
  public volatile p4 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SettingAvatarActivity() {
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
  public final Object U0() {
    return getComponentManager().U0();    // 拿到注入组件
  }

  public final p4 getComponentManager() {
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
  public p4 createComponentManager() {
    return new p4(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      SettingAvatarActivityInjector generatedComponent = (SettingAvatarActivityInjector) U0();
      generatedComponent.injectSettingAvatarActivity((SettingAvatarActivity) ht4.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lj0.a(
        this, super.getDefaultViewModelProviderFactory());
  }
}
