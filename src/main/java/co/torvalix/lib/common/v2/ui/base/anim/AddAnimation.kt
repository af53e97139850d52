/*
 * Builds ContentTransform values for content transitions, each joining an entering slide plus
 * fade-in with an exiting slide plus fade-out through togetherWith. The four functions differ only
 * in the axis and in the signs of their offset lambdas. Each lambda receives the content's full
 * height or width, so incoming and outgoing content each move exactly one size. All four tweens in
 * a transform share durationMillis (default 800), so slide and fade end together.
 */
package co.torvalix.lib.common.v2.ui.base.anim

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

/**
 * Change Animation from Top To Bottom
 */
@ExperimentalAnimationApi
fun topToBottomAnimation(durationMillis: Int = 800): ContentTransform {
    // Incoming content starts one full height below (positive y) and rises into place while
    // outgoing content slides up by its own height, so both move upward.
    return slideInVertically(
        animationSpec = tween(durationMillis), initialOffsetY = { it }) +
            fadeIn(animationSpec = tween(durationMillis = durationMillis)) togetherWith slideOutVertically(
        animationSpec = tween(durationMillis), targetOffsetY = { -it }) +
            fadeOut(animationSpec = tween(durationMillis = durationMillis))
}

/**
 * Change Animation from Bottom To Top
 */
@ExperimentalAnimationApi
fun bottomToTopAnimation(durationMillis: Int = 800): ContentTransform {
    // Mirror of the previous transform: incoming content starts one height above (negative y) and
    // outgoing content leaves downward.
    return slideInVertically(
        animationSpec = tween(durationMillis), initialOffsetY = { -it }) +
            fadeIn(animationSpec = tween(durationMillis = durationMillis)) togetherWith slideOutVertically(
        animationSpec = tween(durationMillis), targetOffsetY = { it }) +
            fadeOut(animationSpec = tween(durationMillis = durationMillis))
}

/**
 * Change Animation from start To end
 */
@ExperimentalAnimationApi
fun startToEndAnimation(durationMillis: Int = 800): ContentTransform {
    // Incoming content starts one full width along positive x and the outgoing content exits
    // toward negative x, so both travel the same way.
    return slideInHorizontally(
        animationSpec = tween(durationMillis), initialOffsetX = { it }) +
            fadeIn(animationSpec = tween(durationMillis = durationMillis)) togetherWith slideOutHorizontally(
        animationSpec = tween(durationMillis), targetOffsetX = { -it }) +
            fadeOut(animationSpec = tween(durationMillis = durationMillis))
}

/**
 * Change Animation from end To start
 */
@ExperimentalAnimationApi
fun endToStartAnimation(durationMillis: Int = 800): ContentTransform {
    // Signs are swapped from the previous transform: incoming content starts one width toward
    // negative x and outgoing content exits toward positive x.
    return slideInHorizontally(
        animationSpec = tween(durationMillis), initialOffsetX = { -it }) +
            fadeIn(animationSpec = tween(durationMillis = durationMillis)) togetherWith slideOutHorizontally(
        animationSpec = tween(durationMillis), targetOffsetX = { it }) +
            fadeOut(animationSpec = tween(durationMillis = durationMillis))
}
