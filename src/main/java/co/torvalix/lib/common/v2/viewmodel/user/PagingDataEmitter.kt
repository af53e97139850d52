/*
 * Collects PagingData from a flow and stores each value in model.pagingDataState, replacing the
 * previous one.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

/**
 * @description: PagingData流收集器 - 将收到的PagingData写入ViewModel的状态
 */
class PagingDataEmitter(private val model: UserInfoPageViewModel) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        model.pagingDataState.value = value
    }
}
