/*
 * Hosts the question-answering screen. Setup requires a non-empty language, reads an optional
 * WordMining from the intent, starts the view model with the language, this activity and that
 * value, and then composes the scene. Questions are reloaded on each resume, and back releases the
 * player before closing.
 */
package co.torvalix.lib.common.v2.ui.activity

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.WordMining
import co.torvalix.lib.common.v2.ui.activity.aq.AmswerQquestionsScence
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ToastUtils
import unnamed.UiUtils
import unnamed.getSerializableCompat

@AndroidEntryPoint
class AnswerQuestionsActivity : Hilt_AnswerQuestionsActivity() {
    val viewModel by viewModels<AnswerQuestionsViewModel>()

    /**
     * Because this runs on every resume, coming back from another screen reloads the questions.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadQuestions()
    }
    override fun onSetupCreate() {
        UiUtils.setStatusBarColor2(this, R.color.COLOR_EAEDF6, false)
        val lang = intent.getStringExtra("lang") ?: ""
        if (lang.isEmpty()) {
            ToastUtils.show("lang is empty")
            finish()
            return
        }
        // Unlike lang, this extra is not checked; whatever it yields goes straight to start.
        val mining = intent.getSerializableCompat("wordMining", WordMining::class.java)
        viewModel.start(lang, this, mining)
        setContent {
            AmswerQquestionsScence(this, viewModel)
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // releasePlayer() runs before finish() so the view model is told about leaving while the
                // activity is still alive.
                viewModel.releasePlayer()
                finish()
            }
        })
    }
}
