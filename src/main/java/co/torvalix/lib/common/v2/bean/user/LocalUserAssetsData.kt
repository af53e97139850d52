/*
 * Point and diamond counts with three nullable currency accounts, which equals, hashCode and copy
 * leave out.
 */
package co.torvalix.lib.common.v2.bean.user

data class LocalUserAssetsData(
    var holderPoint: Int = 0,
    var holderDiamond: Int = 0,
) {
    /**
     * usd 账户
     */
    var account4USD : WithdrawAccountNetResponse?=null

    /**
     * krw 账户
     */
    var account4KRW : WithdrawAccountNetResponse?=null

    /**
     * cny 账户
     */
    var account4CNY : WithdrawAccountNetResponse?=null
}
