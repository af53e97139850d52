/*
 * Predicate that is true for each WaitList entry whose hash equals the captured olderHash string.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.WaitList

internal class RemoveWaitListPredicate(
    private val olderHash: String,
) : (WaitList) -> Boolean {
    override fun invoke(it: WaitList): Boolean = it.hash == olderHash
}
