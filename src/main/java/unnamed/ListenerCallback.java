package unnamed;

/**
 * 监听接口回调
 */
public interface ListenerCallback {

    /**
     * The added and removed notifications each receive the owner concerned.
     */
    void onAdded(LifecycleOwner2 owner);

    void onRemoved(LifecycleOwner2 owner);

}
