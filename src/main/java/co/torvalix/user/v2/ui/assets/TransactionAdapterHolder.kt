/*
 * Builds the list adapter for a transaction screen. TransactionNetResponse items are drawn by
 * TransactionAdapter. Each LocalTransactionItemData row goes to one of three holders, picked per
 * item from its type field. updateList always puts one such row first and the caller's items after
 * it, then redraws everything.
 */
package co.torvalix.user.v2.ui.assets

import co.torvalix.lib.common.v2.bean.user.LocalTransactionItemData
import co.torvalix.lib.common.v2.bean.user.TransactionNetResponse
import unnamed.BaseAdapterHolder
import unnamed.TransactionAdapter
import unnamed.TransactionEmptyHolder
import unnamed.TransactionHeaderHolder
import unnamed.TransactionWithdrawHolder

class TransactionAdapterHolder constructor(callback: WithdrawCallback?) : BaseAdapterHolder() {
    init {
        adapter.register(TransactionNetResponse::class.java, TransactionAdapter(callback))
        adapter.register(LocalTransactionItemData::class.java)
                .to(TransactionHeaderHolder(callback),
                        TransactionWithdrawHolder(callback),
                        TransactionEmptyHolder()
                ).withKotlinClassLinker { _: Int, localTransactionItemData: LocalTransactionItemData ->
                    when (localTransactionItemData.type) {
                        // Type 1 maps to the header holder and type 2 to the withdraw holder. Any
                        // other value, such as 0 or 3, falls through to TransactionEmptyHolder.
                        1 -> return@withKotlinClassLinker TransactionHeaderHolder::class
                        2 -> return@withKotlinClassLinker TransactionWithdrawHolder::class
                        else -> return@withKotlinClassLinker TransactionEmptyHolder::class
                    }
                }
    }

    fun updateList(list: ArrayList<out Any>, typeFlag: Boolean) {
        val items = ArrayList<Any>()
        // A true typeFlag makes a type 1 row and false makes a type 2 row. This row is added even
        // when list is empty, so the adapter never gets an empty list.
        items.add(LocalTransactionItemData(if (typeFlag) 1 else 2))
        if (list.size > 0)
            items.addAll(list)
        adapter.items = items
        // The whole list is rebound with no diffing, so every row redraws.
        adapter.notifyDataSetChanged()
    }
}
