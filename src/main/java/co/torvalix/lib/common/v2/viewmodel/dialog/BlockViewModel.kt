/*
 * Offers three block actions, each handing a user hash to its matching repository call and passing
 * the caller's callback in as the success handler.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.BlockRepository

/**
 * Each block call sends the user hash through the repository via launchNetRequest.
 */
class BlockViewModel(private val mRepository: BlockRepository) : BaseNetViewModel() {

    val TAG = "ReportBottomSheetDialog"

    fun userBlock(userHash: String, onSuccess: () -> Unit) {
        // The error block given here ignores its message and code, so an error routed there
        // reaches the caller through no callback at all.
        launchNetRequest(
            requestBlock = { mRepository.userBlock(userHash) },
            successBlock = { onSuccess() },
            errBlock = { msg, code ->

            }
        )
    }

    fun dialogBlock(userHash: String, onSuccess: () -> Unit) {
        // Same request shape as userBlock, differing only in the repository call it makes.
        launchNetRequest(
            requestBlock = { mRepository.dialogBlock(userHash) },
            successBlock = { onSuccess() },
            errBlock = { msg, code ->

            }
        )
    }

    fun commentBlock(userHash: String, onSuccess: () -> Unit) {
        // Same request shape again, calling the repository's comment block.
        launchNetRequest(
            requestBlock = { mRepository.commentBlock(userHash) },
            successBlock = { onSuccess() },
            errBlock = { msg, code ->

            }
        )
    }
}
