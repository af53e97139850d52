package unnamed

import co.torvalix.lib.common.v2.bean.common.UserFeelingBean
import co.torvalix.lib.common.v2.bean.common.UserFeelingBeanAndAllCount
import co.torvalix.lib.common.v2.bean.common.UserFeelingBeanAndCount
import co.torvalix.lib.common.v2.bean.dialog.Reactions

/**
 * Turns a comment's reaction counts into the feelings that have been given, in the registry's order.
 */
object ReactionConverter {

    private fun counts(reactions: Reactions): List<Int> =
        listOf(reactions.pron, reactions.cute, reactions.voice, reactions.funny, reactions.oscar)

    /** Each feeling with a positive count, paired with that count. */
    fun convert(reactions: Reactions?): List<UserFeelingBeanAndCount> {
        if (reactions == null) return emptyList()
        val counts = counts(reactions)
        return UserFeelingHelper.feelings.mapIndexedNotNull { i, bean ->
            if (counts[i] > 0) UserFeelingBeanAndCount(bean, counts[i]) else null
        }
    }

    /** The feelings with a positive count and the sum of all counts; null for no reactions. */
    fun convertWithAllCount(reactions: Reactions?): UserFeelingBeanAndAllCount? {
        if (reactions == null) return null
        val given = convert(reactions)
        return UserFeelingBeanAndAllCount(ArrayList<UserFeelingBean>(given.map { it.userFeelingBean }), counts(reactions).sum())
    }
}
