/*
 * Base for SettingDialogActivity that, once a context is available, hands the activity to a
 * component obtained from a lazily built ActivityComponentHolder. The constructor registers a
 * context-available listener that calls injectIfNeeded. On its first run, injectIfNeeded casts
 * generatedComponent() to SettingDialogListener and calls onSettingDialog with this activity. The
 * holder is created once under componentManagerLock, and the default ViewModel factory is wrapped
 * by DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.activity.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.SettingDialogListener;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingDialogActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    /**
     * Monitor for componentManager's synchronized block; final so every thread locks the same
     * object.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public Hilt_SettingDialogActivity() {
        super();
        registerInjectListener();
    }
    public void injectIfNeeded(){

    	if (!injected) {
      // The flag is set before the callback, so even if onSettingDialog throws it is not attempted
      // again.
      injected = true;
      (( SettingDialogListener )generatedComponent()).onSettingDialog((SettingDialogActivity) UnsafeCasts.unsafeCast(this));
    }
  }
    // Lazily creates the component holder with double-checked locking
    public final ActivityComponentHolder componentManager() {
        if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
        return componentManager;
    }
    public ActivityComponentHolder createComponentManager(){
    	return new ActivityComponentHolder(this);
    }
    @Override
    public final Object generatedComponent(){
    	return componentManager().generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    	// Passes this activity and the base class factory to DefaultViewModelFactories, whose
    	// result replaces the default.
    	return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final void registerInjectListener(){
    	addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectIfNeeded();
        }
      });
    }
}
