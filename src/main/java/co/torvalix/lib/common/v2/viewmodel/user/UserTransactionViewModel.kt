/*
 * Pages through the user's transactions. loadTransactions(true) starts from an empty trail and
 * replaces the list. loadTransactions(false) continues from the stored nextTrail and appends. Each
 * response stores its nextTrail for the next call, and setRefreshing chooses which repository
 * fetch is used.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.user.TransactionNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.UserTransactionRepository

class UserTransactionViewModel(private val mRepository: UserTransactionRepository) : BaseNetViewModel() {
    private var refreshing = false
    private var nextTrail = ""
    private val transactionListLiveData: MutableLiveData<ArrayList<TransactionNetResponse>> =
        MutableLiveData()
    val transactionList: LiveData<ArrayList<TransactionNetResponse>> = transactionListLiveData

    fun loadTransactions(isUpdate: Boolean) {
        // An update starts from the beginning; otherwise continue from the stored trail, if any
        val trail: String? = if (isUpdate) "" else if (!TextUtils.isEmpty(nextTrail)) {
            nextTrail
        } else null
        // Reached only when paging forward with no stored trail. The current list, or a new empty
        // one, is re-emitted so observers still get a value.
        if (trail == null) {
            val first = transactionListLiveData.value
            transactionListLiveData.value = first ?: ArrayList()
            return
        }
        launchNetRequest({
            // refreshing is read when the request runs, not when loadTransactions is called.
            if (refreshing)
                mRepository.fetchTransactionsPage(trail)
            else
                mRepository.fetchTransactions(trail)
        }, { netResponse ->
            nextTrail =
                netResponse.data?.nextTrail ?: ""
            // The same ArrayList held by the LiveData is changed in place, then assigned again so
            // observers are notified.
            val oldRecords = (transactionListLiveData.value ?: ArrayList())
            // Example: with 20 records held and isUpdate true, the list is cleared and holds only
            // the new page.
            if (isUpdate) oldRecords.clear()
            val nextRecords =  (netResponse.data?.list ?: ArrayList())
            oldRecords.addAll(nextRecords)
            transactionListLiveData.value = oldRecords
        })
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }
}
