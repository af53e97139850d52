/*
 * Injects SetUserIntroActivity through a component taken from a lazily built
 * ActivityComponentHolder, the first time the activity gets a context. The constructor registers a
 * context-available listener that calls injectIfNeeded. That method casts generatedComponent() to
 * SetUserIntroActivityComponent and passes it this activity. One holder backs every
 * generatedComponent call, and the default ViewModel factory is wrapped around the superclass one.
 */
package co.torvalix.lib.common.v2.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.SetUserIntroActivityComponent;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SetUserIntroActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in componentManager sees a holder published by another
     * thread.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public Hilt_SetUserIntroActivity() {
        super();
        registerInjectListener();
    }
    public void injectIfNeeded(){

    	// The flag flips before inject runs, so repeated context callbacks inject only once.
    	if (!injected) {
      injected = true;
      (( SetUserIntroActivityComponent )generatedComponent()).inject((SetUserIntroActivity) UnsafeCasts.unsafeCast(this));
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
    /**
     * Delegates to DefaultViewModelFactories with this activity and the factory the base class
     * would otherwise return.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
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
