package co.torvalix.lib.common.v2.bean.user

/*****
* Tips:   充值返回数据
*****/
data class RechargeResultNetResponse(
    val points: Int = 0,
    val state: Int = -9
)
