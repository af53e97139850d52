/*
 * Gives SupportActivity, a BaseRootActivity, one-time injection. The constructor adds a listener
 * that fires when a context becomes available and calls injectIfNeeded. That method fetches the
 * component from the lazily created ActivityComponentHolder, casts it to SupportActivityComponent
 * and calls inject with this activity. The same holder backs generatedComponent, and the ViewModel
 * factory passes through DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.SupportActivityComponent;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SupportActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectIfNeeded; it stays false until the first context callback.
     */
    public boolean injected = false;
    public Hilt_SupportActivity() {
        super();
        registerInjectListener();
    }
    public void injectIfNeeded(){

    	if (!injected) {
      injected = true;
      (( SupportActivityComponent )generatedComponent()).inject((SupportActivity) UnsafeCasts.unsafeCast(this));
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
    /**
     * Called from componentManager while its lock is held, so componentManager stores at most one
     * holder per activity.
     */
    public ActivityComponentHolder createComponentManager(){
    	return new ActivityComponentHolder(this);
    }
    @Override
    public final Object generatedComponent(){
    	return componentManager().generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    	return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    /**
     * Final and run from the constructor, so subclasses cannot drop the registration that triggers
     * injection.
     */
    public final void registerInjectListener(){
    	addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectIfNeeded();
        }
      });
    }
}
