/*
 * Renders the feedback section of a lazy list item as a 28-unit spacer followed by one full-width
 * row of three ContributeSquare tiles: feedback, translate and comment, in that order. Each tile
 * takes a color token, a mipmap icon, a string label and a click adapter wrapping the same
 * ContributeActions, so the tiles call openList2, openList1 and openList3 respectively.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import unnamed.ColorTokens
import unnamed.ContributeActions

/**
 * 回饋項目
 * */
@Composable
internal fun LazyItemScope.ContributeMainSceneFeedbackItem(
    action: ContributeActions
) {
    // 回饋
    SizeBox(28)

    // SpaceBetween pins the first and last tiles to the 21.dp padded edges and leaves equal gaps
    // around the middle one, and CenterVertically lines up tiles of differing heights.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 21.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Its adapter calls action.openList2().
        ContributeSquare(
            ColorTokens.feedbackSquareColor(),
            R.mipmap.contri_mimic_feedback,
            R.string.contribute_label_feedback,
            ContributeMainSceneFeedbackClick(action)
        )
        // Its adapter calls action.openList1().
        ContributeSquare(
            ColorTokens.translateSquareColor(),
            R.mipmap.contri_translate,
            R.string.contribute_label_translate,
            ContributeMainSceneTranslateClick(action)
        )
        // Its adapter calls action.openList3().
        ContributeSquare(
            ColorTokens.commentSquareColor(),
            R.mipmap.contri_comments,
            R.string.contribute_label_comment,
            ContributeMainSceneCommentClick(action)
        )
    }
}
