/*
 * Shares a download link built from the item's info hash and logs a share_dialog event before
 * opening the text share.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.dialog.CreatorAndPatron
import unnamed.ShareHelper
import unnamed.AppUrls

internal class ShareAction(
    private val item: CreatorAndPatron,
    private val context: Context
) : () -> Unit {

    override operator fun invoke() {
        // Missing info falls back to an empty hash.
        val hash = item.allData.info?.hash ?: ""
        val text = AppUrls.getDownloadUrl(hash)
        AppEventUtils.trackHash("share_dialog", hash)
        ShareHelper.shareText(context, text)
    }
}
