/*
 * Carries a dialog event's hash, rule, award time and reward total.
 */
package co.torvalix.lib.common.v2.bean.dialog

/**
 * 对话活动信息数据
 *
 */
data class DialogEventInfoData(
    val hash: String,
    val rule: Int? = -1,
) {

    /**
     * Epoch seconds; activeStatus is true only before this, so the default 0 reads as inactive.
     */
    var awardAt: Long = 0

    var rewardTotal: Int = 0

    /**活动是否生效*/
    fun activeStatus(): Boolean = (System.currentTimeMillis() / 1000) < awardAt

    override fun toString(): String {
        return "DialogEventInfoData(hash=$hash, rule=$rule)"
    }


}
