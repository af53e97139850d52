/*
 * Shows the acquired-vocabulary screen as Compose content backed by a Hilt-provided view model.
 * Setup reads the language and allCount from the launching intent, closes with a toast when the
 * language is empty, and otherwise hands both to the view model before the scene is composed.
 */
package co.torvalix.lib.common.v2.ui.activity

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.acquiredvocaburlary.AcquiredvocaburlaryScence
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.AcquiredVocabularyViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ToastUtils
import unnamed.UiUtils

@AndroidEntryPoint
class AcquiredVocabularyActivity  : Hilt_AcquiredVocabularyActivity() {
    val viewModel by viewModels<AcquiredVocabularyViewModel>()

    override fun onSetupCreate() {
        UiUtils.setStatusBarColor2(this, R.color.COLOR_3BB7F9, false)

        // A missing extra falls back to an empty string, so the single isEmpty check covers both
        // an absent and an empty language.
        val lang = intent.getStringExtra("lang") ?: ""
        val allCount = intent.getIntExtra("allCount", 0)
        if (lang.isEmpty()) {
            ToastUtils.show("lang is empty")
            finish()
            return
        }
        // This runs before setContent, so the scene's first composition reads a view model that
        // already holds the language and count.
        viewModel.setLanguage(lang, allCount)
        setContent {
            AcquiredvocaburlaryScence(this, viewModel)
        }
        // The callback is enabled from the start, so every back press is consumed here and only
        // finishes the activity.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
    }
}
