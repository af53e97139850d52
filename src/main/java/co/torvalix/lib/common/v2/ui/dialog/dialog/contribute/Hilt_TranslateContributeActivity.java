/*
 * Adds dependency injection to TranslateContributeActivity, with the binding type VB left to the
 * subclass. The constructor registers a context-available listener, so inject() runs once a
 * context exists. inject() takes the TranslateContributeComponent from a lazily made
 * ActivityComponentHolder and injects this activity a single time. generatedComponent() and the
 * default ViewModel factory share that holder.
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
import unnamed.TranslateContributeComponent;

public abstract class Hilt_TranslateContributeActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

  /**
   * Created at most once under componentLock; volatile keeps the unlocked fast path correct.
   */
  public volatile ActivityComponentHolder componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the component call, so the injection runs once even if the listener fires again.
   */
  public boolean injected = false;

  public Hilt_TranslateContributeActivity() {
    super();
    registerOnContextAvailableListener();
  }

  /**
   * The cast to TranslateContributeActivity fails with ClassCastException for any other subclass.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((TranslateContributeComponent) generatedComponent()).injectTranslateContributeActivity((TranslateContributeActivity) UnsafeCasts.unsafeCast(this));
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
   * Overridable source of the holder; getComponentManager calls it at most once.
   */
  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns DefaultViewModelFactories.getActivityFactory applied to this activity and the
   * superclass's default factory.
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
