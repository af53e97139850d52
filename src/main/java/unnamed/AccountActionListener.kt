package unnamed

/**
 * The rows of the account-security list (BindAccountFragment) hand their clicks to the host page.
 */
interface AccountActionListener {
    fun openMobileCheck()

    fun bindWeChat()

    fun bindFacebook()

    fun bindGoogle()

    /** USD withdrawal account (channel 7). */
    fun openWithdrawAccountSecure()

    /** CNY withdrawal account (channel 6). */
    fun openWithdrawAccount()

    /** KRW bank card (channel 101). */
    fun openWithdrawBankcard()

    /** Delete the account, after showing what it still holds. */
    fun showWithdrawPointDialog()
}
