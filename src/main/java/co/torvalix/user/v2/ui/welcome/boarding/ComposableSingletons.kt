/*
 * Holds one shared, empty composable lambda, which getComposable returns, so every caller gets the
 * same instance.
 */
package co.torvalix.user.v2.ui.welcome.boarding

import androidx.compose.runtime.Composable

object ComposableSingletons {
    object OnBoardingLanguageSceneNewKt {
        val instance: OnBoardingLanguageSceneNewKt = this
        // Empty composable content.
        private var composable: @Composable () -> Unit = {}

        fun getComposable(): @Composable () -> Unit {
            return composable
        }

    }
}
