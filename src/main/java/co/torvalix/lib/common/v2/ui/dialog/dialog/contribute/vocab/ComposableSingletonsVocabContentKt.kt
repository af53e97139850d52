/*
 * Builds a ranking card out of separate lazy-list items: lambda1 draws the top edge with the title
 * and description, lambda2 draws one entry per ranking, and lambda3 draws the bottom edge followed
 * by a spacer. The pieces only read as one card when they are emitted in that order. The header
 * and footer share 24.dp side padding, cardBackground and a 17.dp corner radius, so changing one
 * without the other leaves a visible seam.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.WordRanking
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource

import unnamed.AppColors

/**
 * In both card edges the 24.dp padding comes before background, so the coloured card is inset from
 * the list edges; in lambda1 the later 23.dp padding adds space inside the coloured area instead.
 */
object ComposableSingletonsVocabContentKt {
    // Header of the ranking card: rounded top corners, title and description
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        SizeBox(25)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .background(
                    AppColors.cardBackground,
                    RoundedCornerShape(topStart = 17.dp, topEnd = 17.dp)
                )
                .padding(top = 23.dp)
                .padding(horizontal = 23.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Row measures the unweighted description first, then gives the title, weighted
                // 1f, all the remaining width, so a long description squeezes the title.
                customTextFromResource(
                    R.string.vocab_rank_title,
                    Modifier.weight(1f),
                    AppColors.primaryText,
                    2,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                customTextFromResource(
                    R.string.vocab_rank_desc,
                    color = AppColors.primaryText,
                    maxLines = 2,
                    fontSize = 13.sp
                )
            }
        }
    }

    /**
     * A null ranking emits nothing, leaving an empty item rather than a placeholder row.
     */
    val lambda2: @Composable LazyItemScope.(WordRanking?) -> Unit = { ranking ->
        if (ranking != null) {
            VocabRankItem(ranking)
        }
    }

    // Footer of the ranking card: rounded bottom corners
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(23.dp)
                .padding(horizontal = 24.dp)
                .background(
                    AppColors.cardBackground,
                    RoundedCornerShape(bottomEnd = 17.dp, bottomStart = 17.dp)
                )
        ) {
        }
        SizeBox(25)
    }
}
