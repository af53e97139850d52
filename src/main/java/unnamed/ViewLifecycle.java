/*
 * Extends AccountActionHost with callbacks for the view being shown or hidden.
 */
package unnamed;

public interface ViewLifecycle extends AccountActionHost {

    /**
     * 正在显示
     */
    void onShow();

    /**
     * 正在隐藏
     */
    void onHide();
}
