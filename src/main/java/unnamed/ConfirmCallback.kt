package unnamed

/**
 * Answer of a confirm dialog. A dialog calls [onConfirmClick] or [onAffirm] (both hand on to
 * [onConfirm] unless overridden) when the user confirms, and [onCancel] when the user declines.
 */
interface ConfirmCallback {
    fun onConfirm() {}

    fun onConfirmClick() = onConfirm()

    fun onAffirm() = onConfirm()

    fun onCancel() {}
}
