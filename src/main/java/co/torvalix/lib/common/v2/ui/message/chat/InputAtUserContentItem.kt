/*
 * Renders one item of a lazy list of users who can be mentioned, acting as the item content lambda
 * for a LazyItemScope. Each call wraps its work in a trace section while Compose tracing is
 * active. Null user entries are skipped. Each row gets a click callback that sends that row's user
 * back to onClickUserItem.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

internal class InputAtUserContentItem(
    private val onClickUserItem: (UserInfoNetResponse) -> Unit
) : Function4<LazyItemScope, UserInfoNetResponse?, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        torvalixLazyColumnScope: LazyItemScope,
        userdata: UserInfoNetResponse?,
        composer: Composer?,
        changed: Int
    ) {
        // Start and end use the same check, so a trace section is opened and closed only while
        // tracing runs.
        if (isTraceInProgress()) {
            traceEventStart(
                -348657962,
                changed,
                -1,
                "co.torvalix.lib.common.v2.ui.message.chat.InputAtUserContent.<anonymous>.<anonymous> (ChatMessageInputContent.kt:520)"
            )
        }
        // A null entry draws nothing, so the list can hold nulls without failing.
        if (userdata != null) {
            // A new InputAtUserItemClick is built for each row around this userdata, so a tap
            // reports the user of that row and not some other one.
            InputAtUserRowForward(
                userData = userdata,
                click = InputAtUserItemClick(
                    onClickUserItem,
                    userdata
                ),
                composer,
                8
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
