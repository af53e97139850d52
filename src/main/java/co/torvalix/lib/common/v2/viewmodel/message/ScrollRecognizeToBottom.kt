/*
 * Suspending extension that scrolls the recognized-text pager to its last page, and does nothing
 * while recognizedListState is null.
 */
package co.torvalix.lib.common.v2.viewmodel.message

@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
suspend fun FullLiveViewModel.scrollRecognizeToBottom() {
    //自动滚动最底部
    recognizedListState?.scrollToPage(recognizedListState!!.pageCount - 1)
}
