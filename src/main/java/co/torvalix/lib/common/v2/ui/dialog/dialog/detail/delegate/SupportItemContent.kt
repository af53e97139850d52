/*
 * Composable list row, always shown, that draws the support item, followed by SizeBox(18). Its
 * click opens the reward dialog for the given user through OpenSupportAction.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.common.SizeBox

/**
 * 打赏
 */
internal class SupportItemContent(
    private val delegate: CreatorItemDelegate,
    private val context: Context,
    private val userInfo: UserInfoNetResponse
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The context is passed on unchanged, and OpenSupportAction casts it to BaseRootActivity,
        // so it must be that activity.
        delegate.DetailOperaItem(
            R.mipmap.common_gift_xs_grey,
            stringResource(R.string.ui_support),
            OpenSupportAction(context = context, userInfo = userInfo)
        )
        SizeBox(18)
    }
}
