/*
 * Runs the name-entry step of the prepare flow. The user types a display name, which is checked as
 * they type and then submitted or skipped through the view model shared with the host activity. A
 * name from the view model's live data fills the field, and a text watcher keeps the Next button
 * and clear icon matched to the trimmed text. One click listener handles all four controls. The
 * keyboard is shown when data loads and hidden on pause, and only the first resume waits 300 ms
 * before reloading.
 */
package co.torvalix.user.v2.ui.prepare

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.user.UserPrepareViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentPrepareStepNameBinding
import unnamed.InputHelper

class StepNameFragment : BaseBindingFragment<M11FragmentPrepareStepNameBinding>() {

    /**
     * Scoped to the host activity, so this step shares name and submit state with the activity and
     * the other steps of the graph.
     */
    private val viewModel: UserPrepareViewModel by activityViewModels()

    override fun initialized() {
        // Each emission overwrites whatever is in the field, and because setText fires the text
        // watcher, the Next button and clear icon update with it.
        viewModel.userNameLive.observe(viewLifecycleOwner) {
            mBinding.etName.setText(it)
        }
        AppEventUtils.track("p_info_name")
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): M11FragmentPrepareStepNameBinding {
        return M11FragmentPrepareStepNameBinding.inflate(inflater, container, false)
    }

    override fun onLoadData(sType: Int, sValue: String) {
        mBinding.etName.requestFocus()
        InputHelper.showSoftInput(mBinding.etName)
        // Putting the cursor after the last character lets the user keep typing onto a name filled
        // in from the view model.
        mBinding.etName.setSelection(mBinding.etName.text.toString().length)
    }

    override fun onPause() {
        super.onPause()
        InputHelper.hideSoftInput(mutableListOf(mBinding.etName))
    }

    var resumedOnce = false
    override fun onResume() {
        super.onResume()
        // Only the first resume is delayed by 300 ms; later resumes, such as coming back from
        // another screen, reload at once.
        if (resumedOnce) {
            reloadData()
        } else {
            mBinding.etName.postDelayed({
                reloadData()
            }, 300)
        }
        resumedOnce = true
    }

    override fun setupViews(view: View) {
        mBinding.ivBack.setOnClickListener(clickListener)
        mBinding.tvSkip.setOnClickListener(clickListener)
        mBinding.ivNameClear.setOnClickListener(clickListener)
        mBinding.tvNext.setOnClickListener(clickListener)

        val editText = mBinding.etName
        InputHelper.setupEditText(editText)
        // Emoji and special characters are filtered out, and the length filter caps the field at
        // 24 characters.
        editText.filters = arrayOf(InputHelper.emojiFilter(), InputHelper.specialCharFilter(), InputFilter.LengthFilter(24))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
        updateNextButtonState()
    }

    private fun updateNextButtonState() {
        val name = mBinding.etName.text.toString().trim()
        // At least two characters are needed after trimming: " a " trims to "a", length 1, so Next
        // stays disabled and the clear icon stays hidden.
        val hasText = name.length > 1
        mBinding.tvNext.isEnabled = hasText
        mBinding.ivNameClear.visibility = if(hasText) View.VISIBLE else View.GONE
    }

    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.iv_back -> {
                findNavController().popBackStack()
            }
            R.id.tv_skip -> {
                logAction(0)
                viewModel.postSubmitFailure()
            }
            R.id.iv_name_clear -> {
                // Clearing passes through the text watcher, which then disables Next and hides
                // this icon.
                mBinding.etName.setText("")
            }
            R.id.tv_next -> {
                logAction(1)
                val userName = mBinding.etName.text.toString().trim()
                    // The trimmed name goes to the view model before submitInfo is called, and the
                    // result reaches the activity through the shared view model's submit live
                    // data.
                    viewModel.updateUserInfo(name = userName)
                viewModel.submitInfo()
            }
        }
    }

    /**
     * Action 0 marks Skip and action 1 marks Next in the info_name event.
     */
    private fun logAction(action: Int) {
        val params = LinkedHashMap<String, Any>()
        params["action"] = action
        AppEventUtils.track("info_name", params)
    }
}
