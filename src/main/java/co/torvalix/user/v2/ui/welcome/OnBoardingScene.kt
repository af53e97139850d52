/*
 * A four-step onboarding flow built on Compose Navigation, moving through welcome, study-language
 * choice, notification time and a final route named SCENE_STEP_4_YOU_CAN_DO. OnBoardingScene owns
 * a NavHost keyed by string routes. Each step's callbacks do one of three things: record an
 * AppEventUtils event and navigate forward, pop the back stack, or hand control to a callback
 * supplied by the caller. Language selection lives in LanguageViewModel. The language step
 * observes its studyLangs and langLevel LiveData as Compose state, while the welcome step reads
 * studyLangs directly. Two private composables draw a tappable text row with an arrow and a
 * language chip whose colours and badge depend on its rank.
 */
package co.torvalix.user.v2.ui.welcome

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.user.InterestedLangData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.welcome.boarding.OnBoardingChooseTime
import co.torvalix.user.v2.ui.welcome.boarding.OnBoardingHow
import co.torvalix.user.v2.ui.welcome.boarding.OnBoardingLanguageSceneNew
import co.torvalix.user.v2.ui.welcome.boarding.OnBoardingWelcomeScene
import co.torvalix.user.v2.viewmodel.WelcomeViewModel

import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import unnamed.AppColors
import unnamed.AppTheme

/**
 * A full-width card row holding text and a trailing arrow. The text has weight 1f, so it takes
 * whatever width the fixed 15 dp arrow leaves and wraps to at most 5 lines.
 */
@Composable
private fun OnBoardingAskRowBox(
    @StringRes textRId: Int,
    onClickItem: () -> Unit
) {
    // Modifier order matters here. The first 5 dp padding sits outside the background and the
    // click area, so it spaces rows apart without being tappable. The last padding sits inside the
    // card, around the content.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .padding(top = 5.dp, bottom = 5.dp)
            .fillMaxWidth()
            .background(
                AppColors.cardBackground(),
                RoundedCornerShape(10.dp)
            )
            .noneIndicationClickable(onClick = onClickItem)
            .padding(horizontal = 15.dp, vertical = 20.dp)
    ) {
        customText(
            stringResource(id = textRId),
            textStyle = AppTheme.typography.bodySmall,
            fontWeight = FontWeight.Bold,
            maxLines = 5,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
        )
        Image(
            painter = painterResource(id = R.drawable.l10_icon_arrow_right_01),
            contentDescription = "",
            modifier = Modifier.size(15.dp)
        )
    }

}

@Composable
private fun OnBoardingLanguageBox(
    languageData: InterestedLangData,
    onClickItem: (InterestedLangData) -> Unit
) {
    // Rank does two jobs: it marks a language as chosen and gives its order. Any rank above zero
    // means chosen, and zero or below means not chosen.
    val isChoose = languageData.rank > 0
    // The outer Box is the only click target. Taps on the chip or the badge both reach onClickItem
    // with the same languageData.
    Box(modifier = Modifier.noneIndicationClickable(onClick = {
        onClickItem(languageData)
    })) {
        // The colours swap with selection. A chosen chip has an accent background with
        // card-coloured text, and an unchosen chip is the reverse.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(5.dp)
                .background(
                    color = if (isChoose) AppColors.accent() else AppColors.cardBackground(),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 15.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            customText(
                TorvalixDataManage.getLanguageName(LocalContext.current, languageData.lang),
                color = if (isChoose) AppColors.cardBackground() else AppColors.accent(),
                fontSize = 15.sp,
                textStyle = AppTheme.typography.bodyLarge
            )
        }

        // Rank badge shown on chosen languages
        if (isChoose)
            // The badge aligns to the outer box's top-start corner, so it overlaps the chip's 5 dp
            // margin. The 15 dp minimum width keeps a one-digit rank roughly round, while a rank
            // such as 10 lets it grow wider.
            Box(
                modifier = Modifier
                    .widthIn(min = 15.dp)
                    .align(Alignment.TopStart)
                    .background(
                        shape = RoundedCornerShape(16.dp),
                        color = Color(0xFFFF8A17)
                    )
                    .border(
                        1.dp,
                        AppColors.cardBackground(),
                        RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {

                customText(
                    languageData.rank.toString(),
                    color = AppColors.cardBackground(),
                    fontSize = 10.sp,
                    textStyle = AppTheme.typography.bodySmall
                )

            }
    }

}

/**
 * The view models default to viewModel(), which scopes them to the nearest ViewModelStoreOwner.
 * Passing them in lets the caller share or supply other instances. The four callbacks are the only
 * ways out of the flow.
 */
@Composable
fun OnBoardingScene(
    languageModel: LanguageViewModel = viewModel(),
    welcomeViewModel: WelcomeViewModel = viewModel(),
    onClickLogin: () -> Unit,
    onClickAffirmLanguage: () -> Unit,
    statusBarHeightDp: Dp,
    onSkipClick: () -> Unit
) {
    val navController = rememberNavController()
    // This cast throws if the composable is hosted by anything other than a BaseRootActivity. The
    // activity is needed later by setNotifyTime.
    val context = LocalContext.current as BaseRootActivity
    // All four transitions slide toward Start over 300 ms with linear easing. As a result, popping
    // back animates in the same direction as moving forward.
    NavHost(navController = navController,
        startDestination = "SCENE_STEP_1_WELCOME",
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(300, easing = LinearEasing)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(300, easing = LinearEasing)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(300, easing = LinearEasing)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(300, easing = LinearEasing)
            )
        }) {
        composable("SCENE_STEP_1_WELCOME") {
            OnBoardingWelcomeScene(
                {
                    // Users who already study a language skip the remaining steps
                    if ((languageModel.studyLangs.value?.size ?: 0) > 0) {
                        onSkipClick()
                    } else {
                        AppEventUtils.track("p_ob_lang")
                        navController.navigate("SCENE_STEP_2_LANGUAGE")
                    }

                }, {
                    onClickLogin()
                },
                statusBarHeightDp.value
            )

        }

        composable("SCENE_STEP_2_LANGUAGE") { entry ->
            OnBoardingLanguageSceneNew(
                languageModel.langLevel.observeAsState(),
                languageModel.studyLangs.observeAsState(), {
                    // The second argument is true when the tapped language is not yet chosen (rank
                    // 0 or below) and false when it is. A tap therefore asks the view model to
                    // flip that language's current state.
                    languageModel.toggleStudyLanguage(it.lang, it.rank <= 0)
                }, {
                    AppEventUtils.track("ob_lang_back")
                    navController.popBackStack()
                }, {
                    // onClickAffirmLanguage runs before the event is tracked and before
                    // navigating, so the caller sees the confirmation while the language step is
                    // still on screen.
                    onClickAffirmLanguage()
                    AppEventUtils.track("p_ob_push")
                    navController.navigate("SCENE_STEP_3_CHOOSE_NOTIFY_TIME")
                }, statusBarHeightDp
            )
        }
        composable("SCENE_STEP_3_CHOOSE_NOTIFY_TIME") { entry ->
            OnBoardingChooseTime(welcomeViewModel.iconSize, {
                AppEventUtils.track("ob_push_back")
                navController.popBackStack()
            }, {
                // Navigation to step 4 sits inside the lambda handed to setNotifyTime. It happens
                // only when that method invokes the lambda, so this step stays on screen until
                // then.
                welcomeViewModel.setNotifyTime(
                    it,
                    context
                ) {
                    AppEventUtils.track("p_ob_how")
                    navController.navigate("SCENE_STEP_4_YOU_CAN_DO")
                }

            }, statusBarHeightDp
            )
        }
        composable("SCENE_STEP_4_YOU_CAN_DO") { entry ->
            OnBoardingHow(
                {
                    AppEventUtils.track("ob_how_back")
                    navController.popBackStack()
                }, {
                    // The last step's forward action reuses onSkipClick, which is the same exit
                    // step 1 uses for users who already have study languages.
                    onSkipClick()
                }, statusBarHeightDp
            )
        }

    }
}
