/*
 * Lets the user edit one recorded sentence held in a DialogRecordViewModel shared with the
 * activity. The view model supplies the record language and the sentence to edit. The fragment
 * joins that sentence's word tokens into text, fills the edit field and opens the keyboard. Save
 * is shown only while the text differs from that joined text. Save and cancel pass the result back
 * to the view model and hide the keyboard, while the play button switches playback of the stored
 * index on or off.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.databinding.M12FragmentRecordSentenceEditBinding
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogRecordViewModel
import unnamed.InputHelper

class RecordSentenceEditFragment : BaseBindingFragment<M12FragmentRecordSentenceEditBinding>() {
    private val viewModel by activityViewModels<DialogRecordViewModel>()
    /**
     * Text last loaded by showSentence; afterTextChanged compares the field against it to decide
     * whether save is visible.
     */
    private var originalSentence = ""

    private var recordLang = ""

    /**
     * Index of the sentence being edited, copied from editSentence; stays -1 until one arrives.
     */
    private var listIndex = -1

    override fun initialized() {

        // showSentence reads recordLang to choose how words are joined, so a language that arrives
        // after editSentence does not reformat text already shown.
        viewModel.recordChanges.observe(viewLifecycleOwner) {
            recordLang = it.recordLang
        }

        viewModel.editSentence.observe(viewLifecycleOwner) {
            listIndex = it.listIndex
            showSentence(it.sentenceData)
        }

        viewModel.playing.observe(viewLifecycleOwner) {
            // Selected while playingCut is zero or more; the click handler reads this state to
            // choose between playing and stopping.
            mBinding.ivSentencePlay.isSelected = it.playingCut >= 0
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopListening()
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): M12FragmentRecordSentenceEditBinding {

        return M12FragmentRecordSentenceEditBinding.inflate(inflater, container, false)

    }


    override fun setupViews(view: View) {

        mBinding.tvSentenceSave.setOnClickListener(clickListener)

        mBinding.tvSentenceCancel.setOnClickListener(clickListener)

        mBinding.ivSentencePlay.setOnClickListener(clickListener)

        mBinding.viewSentenceBack.setOnClickListener(clickListener)

        mBinding.etSentence.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val newSentence = mBinding.etSentence.text.toString()
                // Typing the text back to exactly the original hides save again.
                mBinding.tvSentenceSave.setVisibleOrInvisible(originalSentence != newSentence)
            }

        })

        // Clearing the field fires afterTextChanged while originalSentence is still empty, so save
        // starts hidden.
        mBinding.etSentence.setText("")

        // Assigning the array replaces any filters set in the layout with the two InputHelper
        // filters.
        mBinding.etSentence.filters = arrayOf(InputHelper.lengthInputFilter(), InputHelper.characterInputFilter())

    }


    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {

            R.id.iv_sentence_play -> {
                if (!mBinding.ivSentencePlay.isSelected) {
                    viewModel.playRecordSentence(listIndex)
                } else {
                    // While selected, the same button passes -1 instead of listIndex.
                    viewModel.playRecordSentence(-1)
                }
            }

            R.id.tv_sentence_cancel -> {
                viewModel.clearEditSentence()
                InputHelper.hideInputMethod(mutableListOf(mBinding.etSentence))
            }

            R.id.tv_sentence_save -> {
                val newSentence = mBinding.etSentence.text.toString()
                viewModel.saveEditSentence(newSentence)
                InputHelper.hideInputMethod(mutableListOf(mBinding.etSentence))
            }


        }
    }

    private fun showSentence(chatData: TorvalixDialogSentenceData?) {
        chatData ?: return
        val isCjk = DialogDataManage.isCjkLanguage(recordLang)
        val newSentence = StringBuffer()
        chatData.wordTokens.forEach {
            newSentence.append(it.word)
            if (!isCjk) {
                newSentence.append(" ")
            }
        }
        originalSentence = newSentence.toString()
        mBinding.etSentence.setText(originalSentence)
        // Puts the cursor after the last character so typing continues at the end.
        mBinding.etSentence.setSelection(newSentence.length)
        InputHelper.openInputMethod(mBinding.etSentence)
        mBinding.tvSentenceSave.setVisibleOrInvisible(false)
    }

}
