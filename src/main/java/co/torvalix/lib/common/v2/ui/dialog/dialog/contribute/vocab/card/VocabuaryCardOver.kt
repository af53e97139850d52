/*
 * Renders a full-size rounded card with a bold title and a smaller description from string
 * resources, centered both ways. Tapping the card calls the view model's showHelp with the current
 * Android context.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import unnamed.AppColors

@Composable
fun VocabCardOver(viewModel: VocabFragmentViewModel) {
    // Read during composition because the click lambda is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.Y0(), RoundedCornerShape(17.dp))
            .padding(horizontal = 10.dp)
            .noneIndicationClickable {
                viewModel.showHelp(context)
            }
    ){
        customTextFromResource(
            textRes = R.string.vocab_review_none_old,
            color = AppColors.b1(),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )

        SizeBox(12)

        customTextFromResource(
            textRes = R.string.vocab_review_none_old_desc,
            color = AppColors.b1(),
            fontSize = 17.sp,
        )
    }
}
