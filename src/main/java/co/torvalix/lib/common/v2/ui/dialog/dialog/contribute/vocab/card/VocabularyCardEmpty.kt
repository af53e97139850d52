/*
 * Draws an empty-state card that fills its parent, with a centered bold title above one button.
 * Tapping the button passes the current context to the view model's showHelp.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import unnamed.ColorTokens

/**
 * 单词庫空狀態卡片
 *
 * 當單詞卡片庫為空時顯示的 UI 元件
 *
 * @param viewModel 詞彙瀏覽頁面的 ViewModel
 */
@Composable
fun VocabularyCardEmpty(viewModel: VocabFragmentViewModel) {
    // LocalContext can only be read during composition, so it is read here and captured by the
    // button's click lambda below.
    val context = LocalContext.current
    
    // The same background color and 17.dp corner radius as the VIP card keep both card states
    // alike when either fills the same slot.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ColorTokens.cardBackground(),
                shape = RoundedCornerShape(17.dp)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 標題文字
        customTextFromResource(
            textRes = R.string.vocab_review_none_new,
            color = ColorTokens.textPrimary(),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
        SizeBox(25)
        // The click runs viewModel.showHelp with the context captured above. The card itself keeps
        // no state, so each tap simply calls it again.
        CBPButton(
            text = R.string.vocab_review_none_btn,
            bgColor = ColorTokens.buttonBackground(),
            fontSize = 17.sp,
            verticalPadding = 11.dp,
            horizontalPadding = 23.dp,
            onClick = {
                viewModel.showHelp(context)
            }
        )
    }
}
