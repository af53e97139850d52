/*
 * Review submit handler: it shows loading, then sends the score, keywords and message through
 * submitEvaluate, with ReviewDoneAction as completion.
 */
package co.torvalix.lib.common.v2.viewmodel.message

// 提交评价。
internal class SubmitReviewAction(
    private val viewModel: FullLiveViewModel,
    private val onOver: () -> Unit
) : (Int, List<String>, String) -> Unit {

    override fun invoke(score: Int, keywords: List<String>, message: String) {
        viewModel.activity.showLoading()
        viewModel.submitEvaluate(score, keywords, message, ReviewDoneAction(viewModel, onOver))
    }

}
