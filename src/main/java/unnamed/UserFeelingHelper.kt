/*
 * Holds a fixed table of comment reactions and looks entries up either by status or by server key.
 * Each entry pairs a server key and a running index (0 to 4) with its icons in several sizes, a
 * label string, a colour resource, its status and a Compose colour. Both lookups scan the same
 * list, so the list is the single source for every reaction's assets.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserFeelingBean
import co.torvalix.lib.common.v2.bean.common.UserFeelingStatus

/**
 * The comment feelings (reactions) a user can give, one per [UserFeelingStatus] except None.
 * The keys are the reaction names the server uses (the fields of Reactions).
 */
object UserFeelingHelper {

    /**
     * List order follows the running index 0 to 4. A key need not match its status name: "pron"
     * maps to Perfect and "oscar" to Expressive. If two entries shared a key or status, both
     * lookups would return the first.
     */
    val feelings: List<UserFeelingBean> = listOf(
        UserFeelingBean(
            "pron", 0, R.mipmap.feedback_pronunciation_small, R.mipmap.feedback_pronunciation_xs,
            R.string.feeling_perfect, R.color.feeling_perfect, R.mipmap.feedback_pronunciation,
            UserFeelingStatus.Perfect, R.mipmap.feedback_pronunciation_xxs_round, Color(0xFFFFC83D)
        ),
        UserFeelingBean(
            "cute", 1, R.mipmap.feedback_cute_small, R.mipmap.feedback_cute_xs,
            R.string.feeling_cute, R.color.feeling_cute, R.mipmap.feedback_cute,
            UserFeelingStatus.Cute, R.mipmap.feedback_cute_xxs_round, Color(0xFFFF8FB1)
        ),
        UserFeelingBean(
            "voice", 2, R.mipmap.feedback_voice_small, R.mipmap.feedback_voice_xs,
            R.string.feeling_attractive_voice, R.color.feeling_attractive_voice, R.mipmap.feedback_voice,
            UserFeelingStatus.AttractiveVoice, R.mipmap.feedback_voice_xxs_round, Color(0xFF8E7CFF)
        ),
        UserFeelingBean(
            "funny", 3, R.mipmap.feedback_funny_small, R.mipmap.feedback_funny_xs,
            R.string.feeling_funny, R.color.feeling_funny, R.mipmap.feedback_funny,
            UserFeelingStatus.Funny, R.mipmap.feedback_funny_xxs_round, Color(0xFF5CCB7A)
        ),
        UserFeelingBean(
            "oscar", 4, R.mipmap.feedback_expressive_small, R.mipmap.feedback_expressive_xs,
            R.string.feeling_expressive, R.color.feeling_expressive, R.mipmap.feedback_expressive,
            UserFeelingStatus.Expressive, R.mipmap.feedback_expressive_xxs_round, Color(0xFF4DB6F5)
        )
    )

    /**
     * This is a linear scan of the five entries. A status with no entry, such as
     * UserFeelingStatus.None, gives null, so callers must handle null.
     */
    fun getBeanByStatus(status: UserFeelingStatus): UserFeelingBean? = feelings.firstOrNull { it.status == status }

    /**
     * The key must match exactly, including case. For example, "cute" finds the Cute entry, while
     * "Cute" or an unknown key gives null.
     */
    fun getBeanByKey(key: String): UserFeelingBean? = feelings.firstOrNull { it.key == key }
}
