/*
 * Shows a review list; clicking an item asks the lock view model to lock that review by its hash,
 * and a successful String result opens the detail screen with it. When the detail screen returns,
 * that same string is passed to unlock and the list's data sources are invalidated so it reloads.
 * Error messages from the list view model are shown as toasts.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import android.content.Intent
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.material.TorvalixNetResponseScene
import co.torvalix.lib.common.v2.viewmodel.dialog.DialogReviewLockViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.DialogReviewViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import unnamed.ToastUtils

@AndroidEntryPoint
@Route(path = "/v2_dialog/review/a")
class ReviewListActivity : Hilt_ReviewListActivity() {

    private val reviewViewModel: DialogReviewViewModel by viewModels()
    private val reviewLockViewModel: DialogReviewLockViewModel by viewModels()

    /**
     * Holds the string last sent to the detail screen so the result callback can unlock it. It
     * stays empty until a lock succeeds.
     */
    private var pendingData = ""

    // When the detail screen returns, release the lock and reload the list
    private val detailLauncher = registerStartForActivityResult {
        reviewLockViewModel.unlockReviewDialog(pendingData)
        reviewViewModel.invalidateDataSources()
    }

    private fun openReviewDetail(data: String) {
        // An empty lock result opens nothing and leaves pendingData unchanged.
        if (TextUtils.isEmpty(data)) return
        pendingData = data
        val intent = Intent(this, ReviewDetailActivity::class.java)
        intent.putExtra("ENTER_DATA", data as Serializable)
        detailLauncher.launch(intent)
    }

    override fun onSetupCreate() {
        setContent {
            ReviewListScene(
                onClickClose = { onSuccessFinish() },
                onClickReview = { reviewLockViewModel.lockReviewDialog(it.hash) },
                dataViewModel = reviewViewModel
            )

            // Observing the lock state here makes each new lock response recompose the response
            // scene, which calls back on success.
            val reviewLockDataResponse = reviewLockViewModel.state.observeAsState()
            TorvalixNetResponseScene(
                reviewLockDataResponse,
                false,
                onSuccessCallback = {
                    if (it is String) {
                        openReviewDetail(it)
                    }
                }
            )
        }
        // Observed outside setContent, tied to the activity's lifecycle rather than composition.
        reviewViewModel.errorMessages.observe(this) {
            ToastUtils.showToast(it)
        }
    }
}
