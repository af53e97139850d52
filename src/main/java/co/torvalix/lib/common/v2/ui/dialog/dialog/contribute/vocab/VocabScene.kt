/*
 * Stacks the vocabulary content under an overlay that fades in over the pager area when a review
 * start is flagged. The overlay shows only when startReviewState is true and pagerBounds holds a
 * non-zero rectangle, so it waits until both are set. The overlay's trailing lambda clears
 * startReviewState, which hides it, and then calls markReviewStarted(false).
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import unnamed.MaskedView

@Composable
fun VocabScene(viewModel: VocabFragmentViewModel) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Drawn first, so the overlay added later in the same Box sits on top of it.
        VocabContent(viewModel)

        AnimatedVisibility(
            visible = viewModel.startReviewState.value && viewModel.pagerBounds.value != Rect.Zero,
            enter = fadeIn(),
            exit = fadeOut()
        ){
            // The rectangle's edges become two corner offsets. For example, Rect(10f, 20f, 300f,
            // 400f) gives (10, 20) and (300, 400), passed with a 17.dp value.
            with(viewModel.pagerBounds.value) {
                MaskedView(
                    Offset(x = left, y = top),
                    Offset(x = right, y = bottom),
                    17.dp
                ) {
                    // Setting this false makes the visibility condition false, so the overlay
                    // fades out; the view model is then told false through markReviewStarted.
                    viewModel.startReviewState.value = false
                    viewModel.markReviewStarted(false)
                }
            }
        }
    }
}
