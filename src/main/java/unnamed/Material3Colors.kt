package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The review-set card colours: the app's text and card colours, and the colours that mark a right
 * answer (the answer green) and a wrong one (the app red).
 */
object Material3Colors {
    val textPrimary: Color = AppColors.textPrimary
    val cardBackground: Color = AppColors.cardBackground
    val correctAnswer: Color = AppColors.answerButtonColor()
    val wrongAnswer: Color = AppColors.red
}
