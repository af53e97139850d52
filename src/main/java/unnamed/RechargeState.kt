package unnamed

/**
 * Whether a recharge panel is still waiting to be opened; PointListActivity clears it once it has
 * opened the panel.
 */
object RechargeState {
    @Volatile
    private var pending = false

    fun setPending(pending: Boolean) {
        this.pending = pending
    }
}
