/*
 * Renders one creator row in Compose. It reads the creator and the listener's view model, then
 * stacks three things in a full-width column: the delegate's creator header, its operation items
 * and a one-dp divider. Follower count and follow status are held in local remembered state and
 * handed down, so the header can change them without rebuilding this row. If the delegate has no
 * listener, nothing is drawn.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.bean.dialog.CreatorAndPatron
import unnamed.AppColors

class CreatorItemDelegateOnBindViewHolder1_1(
    private val item: CreatorAndPatron,
    private val delegate: CreatorItemDelegate
) {
    
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val patron = item.patron
        val isSelf = item.isSelf
        val creator = item.creator
        // Returning here happens before the Column is emitted, so the row composes to nothing. The
        // view model is only reachable through this listener.
        val listener = delegate.listener ?: return
        val viewModel = listener.dialogViewModel
        
        // remember keeps both values across recompositions. They are passed on as MutableState so
        // ComposeCreatorAndFollowers can update the count and follow status in place. A null
        // follower count starts at 0.
        val tvCount = remember { mutableStateOf(creator.followers ?: 0) }
        val tvDialogDetailCreatorFollow = remember { mutableStateOf(creator.localSelfFollowedStatus()) }
        
        // Children are laid out top to bottom in call order: header, then actions, then divider.
        // Reordering the calls reorders the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.itemBackgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 作者信息内容
            delegate.ComposeCreatorAndFollowers(
                userInfo = creator,
                followers = tvCount,
                isFollowers = tvDialogDetailCreatorFollow
            )
            
            // 操作视图
            delegate.OperaItems(
                item = item,
                context = context,
                userInfo = creator,
                viewModel = viewModel
            )
            
            // 分割线
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.dividerColor())
            )
        }
    }
}
