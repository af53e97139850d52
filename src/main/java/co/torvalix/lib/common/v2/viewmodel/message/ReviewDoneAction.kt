/*
 * Hides the loading indicator that SubmitReviewAction showed, then runs onOver.
 */
package co.torvalix.lib.common.v2.viewmodel.message

// 评价提交成功后的续接回调。
internal class ReviewDoneAction(
    private val viewModel: FullLiveViewModel,
    private val onOver: () -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.activity.dismissLoading()
        onOver()
    }

}
