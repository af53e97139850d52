/*
 * Callback told when a Glide LifecycleListener is added or removed.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * 监听接口回调
 */
public interface ListenerCallback {

    void onAdded(LifecycleListener owner);

    void onRemoved(LifecycleListener owner);

}
