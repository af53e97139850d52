package co.torvalix.lib.common.v2.bean.dialog

/**
 * 测验卡片包含的问题
 *
 */
data class Question(
    val hash: String,
    val qType: Int?,
    val question: String,
    val choices: ArrayList<String>,
    val correctNo: Int?,
    val correntWord: String?,
    val dict: String,
    val audio: String?,
    val pronHash: String?,
    val mastery: Int?,
    val expiring: Int?
) {

    var wrongNo: Int? = 0

    /**
     * 返回新的生命周期
     * @param boolean correct: 是否正确，
     * @return int mastery: 新的生命周期值
     * */
    fun getNewMastery(correct: Boolean): Int {

        // A null mastery counts as 0, so correct gives 1; mastery 3 gives 4 when correct and 2
        // when wrong.
        return if (correct) {
            +1 + (mastery ?: 0)
        } else {
            // Wrong answers never push mastery below 0.
            if ((mastery ?: 0) > 0) {
                mastery!! - 1
            } else {
                0
            }
        }
    }

    /**
     * 返回新的过期时间
     * @param boolean correct: 是否正确，
     * @return int expiring: 新的过期值
     * */
    fun getNewExpiring(correct: Boolean): Int {
        if (correct) {
            return 0
        }
        return 0
    }
}
