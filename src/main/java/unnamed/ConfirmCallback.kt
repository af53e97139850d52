package unnamed

/**
 * Answer of a confirm dialog. A dialog calls [onConfirmClick] or [onAffirm] (which hands on to
 * [onConfirmClick]; it to [onConfirm], unless overridden) when the user confirms, and [onCancel] when the user declines.
 */
interface ConfirmCallback {
    fun onConfirm() {}

    fun onConfirmClick() = onConfirm()

    fun onAffirm() = onConfirmClick()

    fun onCancel() {}
}
