/*
 * Paging source factory that builds a new UserCallOpponentPagingSource on each call, stores it on
 * the view model and returns that same instance.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import androidx.paging.PagingSource
import co.torvalix.lib.common.v2.bean.message.UserCallOpponentHistory
import co.torvalix.lib.common.v2.paging3.UserCallOpponentPagingSource

internal class UserCallOpponentPagingSourceProvider(
    private val viewModel: FullLiveViewModel
) : Function0<PagingSource<String, UserCallOpponentHistory>> {
    override fun invoke(): PagingSource<String, UserCallOpponentHistory> {
        // Storing the source on the view model keeps a reference to the most recently created one.
        viewModel.userCallOpponentPagingSource =
            UserCallOpponentPagingSource(viewModel)
        return viewModel.userCallOpponentPagingSource
    }
}
