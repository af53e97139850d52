package co.torvalix.user.v2.ui.feedback

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import co.torvalix.lib.common.v2.viewmodel.user.FeedbackViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11ActivityFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ToastUtils
import unnamed.UiUtils

/**
 * Add screen of the feedback list: one text box and a submit button. Opened by
 * FeedbackListActivity for a result; RESULT_OK after a successful submit makes the list reload.
 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<M11ActivityFeedbackBinding>() {

    private val viewModel: FeedbackViewModel by viewModels()

    override fun getViewBinding(): M11ActivityFeedbackBinding =
        M11ActivityFeedbackBinding.inflate(layoutInflater)

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        mBinding.includeTopBar.tvTopTitle.text = getString(R.string.feedback_title)
        mBinding.includeTopBar.ivTopBack.setOnClickListener { finish() }
        mBinding.btnSubmit.setOnClickListener {
            val text = mBinding.etInputText.text.toString().trim()
            // Nothing is sent for an empty text.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort(R.string.feedback_input_empty)
                return@setOnClickListener
            }
            viewModel.submitNewFeedback(FEEDBACK_TYPE_APP, text)
        }
    }

    override fun initialized() {
        viewModel.submitState.observe(this, Observer {
            // The button stays disabled while a submit is running.
            mBinding.btnSubmit.isEnabled = !it.isLoading
            if (it.isLoading) return@Observer
            if (it.isSuccess && it.response == true) {
                ToastUtils.showShort(R.string.feedback_submit_success)
                setResult(RESULT_OK)
                finish()
            } else if (!it.isSuccess) {
                ToastUtils.showShort(R.string.feedback_submit_failed)
            }
        })
    }

    companion object {
        /** Feedback written from this screen is about the app itself. */
        const val FEEDBACK_TYPE_APP = 1
    }
}
