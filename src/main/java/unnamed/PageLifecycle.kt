package unnamed

/**
 * Page setup steps, run by the page in this order: window, data, listeners.
 */
interface PageLifecycle {
    fun initWindow()

    fun initData()

    fun initListener()
}
