/*
 * Base class for LanguagePatronActivity that gets its dependencies injected when the activity
 * starts. The constructor registers a context-available listener that calls inject. inject takes
 * the generated component from a lazily created ActivityComponentHolder, casts it to
 * LanguagePatronInjector and hands it this activity. The holder is created once under a lock, and
 * the ViewModel factory returned by default is built from this activity and the superclass
 * factory.
 */
package co.torvalix.user.v2.ui.assets;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.LanguagePatronInjector;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LanguagePatronActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
  public Hilt_LanguagePatronActivity() {
      // injected and componentLock are already set by their initializers here, so the first
      // context-available callback finds the flag false and injects.
      addInjectListener();
  }

  public final void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
    });
  }

  // Generated Component
  public volatile ActivityComponentHolder activityComponentManager;
  public final Object componentLock = new Object();

  /**
   * 初始化 Hilt 组件
   */
  public void inject() {
    if (!injected) {
      // Marked before injecting, so a repeated or nested call does nothing and members are
      // injected once.
      injected = true;
      LanguagePatronInjector injector = (LanguagePatronInjector) generatedComponent();
      // The explicit cast throws ClassCastException if this object is not a
      // LanguagePatronActivity; unsafeCast itself checks nothing.
      injector.injectLanguagePatron((LanguagePatronActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public boolean injected = false;

  /**
   * 获取 Hilt 组件管理器
   *
   * @return 组件管理器
   */
  public final ActivityComponentHolder componentManager() {
    // The first null check avoids locking once the holder exists; the second, under componentLock,
    // makes sure only one holder is ever stored.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * 创建 Hilt 组件管理器。默认创建 {@link ActivityComponentHolder} 实例。
   *
   * @return 组件管理器实例
   */
  public ActivityComponentHolder createComponentManager() {
    // Overridable hook; componentManager calls it only while the field is still null.
    return new ActivityComponentHolder(this);
  }

  /**
   * 提供 Hilt 生成的组件
   *
   * @return 组件实例
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * 获取默认的 ViewModel Provider Factory。默认使用 Hilt 注入提供的 Factory。
   *
   * @return ViewModel Provider Factory
   */
  @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed along with this activity, and the result becomes the
    // factory ViewModelProvider uses when none is given.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
