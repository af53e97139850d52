package unnamed

/**
 * What the wallet screen (AssetsMainFragment) does for a tap on its rows and buttons.
 */
interface AssetsAction {
    /** The challenge row: opens the challenge web page. */
    fun onChallengeClick()

    fun onRechargeClick()

    /** The profile row; type 0 opens the profile settings, 1 claims the profile reward. */
    fun onProfileClick(type: Int)

    /** The row for entering an invite code. */
    fun onInputReferralClick()

    fun onWithdrawClick()

    fun onWithdraw()

    fun onOpenHelp()
}
