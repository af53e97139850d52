/*
 * A predicate that matches a WaitList item only when its hash equals the stored olderHash exactly.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.WaitList

// 按 hash 匹配要移除的等待队列项。
internal class RemoveWaitListMatcher(
    private val olderHash: String
) : (WaitList) -> Boolean {

    override fun invoke(item: WaitList): Boolean {
        return item.hash == olderHash
    }

}
