/*
 * Base for TagsDetailActivity, layered on BaseMediaFeedListActivity, that injects the activity
 * once a context is available. Its constructor calls the private registerInjectListener, whose
 * callback runs injectIfNeeded. That method casts generatedComponent() to
 * TagsDetailActivityComponent and injects this activity. generatedComponent reads from one
 * ActivityComponentHolder created lazily under componentManagerLock, and the default ViewModel
 * factory is wrapped through DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.BaseMediaFeedListActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.TagsDetailActivityComponent;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TagsDetailActivity<VB extends ViewBinding> extends BaseMediaFeedListActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until componentManager first runs; volatile because the first check there happens
     * outside the lock.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public Hilt_TagsDetailActivity() {
        super();
        registerInjectListener();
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
    	return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public void injectIfNeeded(){

    	// Setting the flag first means any later callback, or a call made while inject is still
    	// running, returns without injecting again.
    	if (!injected) {
      injected = true;
      (( TagsDetailActivityComponent )generatedComponent()).inject((TagsDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
    /**
     * Private here, so the constructor is the only place that registers the listener.
     */
    private void registerInjectListener(){
    	addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectIfNeeded();
        }
      });
    }
}
