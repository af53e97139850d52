/*
 * Shows the preview step of creating an item: a cover image, a text input, a tags area and a
 * privacy row, ending in an upload button. The cover starts as a default image and is reloaded
 * whenever the upload view model emits a new cover bitmap. Tapping the cover sets the clip state
 * to true, and the clip-state observer then shows the clip container. The tags view model's
 * flagLoading switches the screen between tag-selection mode and normal mode, rewiring the back
 * and upload buttons each time. In normal mode, upload passes the input text and selected tags to
 * the callback once login is satisfied.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogPreviewCoverBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.PrivacySettingByAction
import co.torvalix.lib.common.v2.ui.dialog.TagsSettingCompose
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.share.ItemByMyselfShareDialog
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ClipViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogUploadViewModel
import co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel
import com.bumptech.glide.Glide
import unnamed.AppColors
import unnamed.CreateDialogCallback
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.DisplayUtils
import unnamed.InputHelper
import unnamed.PrivacyPrefs
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PreviewCoverFragment :
    BaseBindingFragment<M12FragmentDialogPreviewCoverBinding>() {

    private val TAG = "PreviewCoverFragment"

    /**
     * These are activity-scoped, so every fragment in the same activity sees the same tag, upload
     * and clip state.
     */
    private val tagsViewModel by activityViewModels<TagsViewModel>()
    private val uploadViewModel by activityViewModels<DialogUploadViewModel>()
    private val clipViewModel by activityViewModels<ClipViewModel>()

    /**
     * This is kept as one shared instance so that the tags observer can put it back on the upload
     * button when leaving tag mode.
     */
    private val clickListener = View.OnClickListener {
        onButtonClick(it)
    }

    /**
     * A null view or any other id falls through the when and does nothing.
     */
    private fun onButtonClick(view: View?) {
        when (view?.id) {
            R.id.iv_top_back -> listener?.onPopPreview() //返回
            R.id.tv_upload -> { //上傳
                // The callback runs only inside requireLogin's block, and the input text and tags
                // are read when that block runs.
                LoginUtils.requireLogin {
                    listener?.onUploadConfirmed(
                        mBinding.etInput.text.toString(),
                        tagsViewModel.selectedTags
                    )
                }
            }
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
     * destroyed.
     */
    override fun initialized() {
        observeTagsViewModel()
        observeClipViewModel()
    }

    /**
     * This is resolved on every access, preferring the parent fragment and falling back to the
     * activity. If neither implements CreateDialogCallback, it is null and the callback calls are
     * skipped. requireActivity throws if the fragment is detached.
     */
    private val listener: CreateDialogCallback?
        get() = parentFragment as? CreateDialogCallback ?: requireActivity() as? CreateDialogCallback

    /**
     * These initial listeners can be replaced later by the flagLoading observer while tag mode is
     * active.
     */
    override fun setupViews(view: View) = with(mBinding) {
        ivTopBack.setOnClickListener(clickListener)
        tvUpload.setOnClickListener(clickListener)
        //預設cover
        Glide.with(requireContext())
            .load(R.mipmap.launch_logo_hibee)
            .transform(
                CenterCrop(),
                RoundedCorners(DisplayUtils.dpToPxInt(requireContext(), 13))
            ).placeholder(R.mipmap.launch_logo_hibee)
            .into(mBinding.ivMfdpcCover)

        // This only changes the shared clip state. Showing the clip container is left to the
        // getClipState observer.
        rrlMfdpcCover.setOnClickListener {
            //cover裁切點擊邏輯
            clipViewModel.setClipState(true)
        }
        // Assigning filters replaces the whole array, so any filters set earlier on the field are
        // dropped.
        etInput.filters =
            arrayOf(InputHelper.InputHelperHolder.inputFilter())
        /**
         * privacy = the privacy of dialog
         * showPrivacySettingDialog = 控制 隱私視窗顯示
         */
        composeMfdpcView.isVisible = uploadViewModel.getCreateDataLive().value?.isIntroDialog != 1

        // The line above hides this view only when isIntroDialog equals 1. A null create-data
        // value or null field is unequal to 1, so the view stays visible.
        composeMfdpcView.setContent {

            val showPrivacySettingDialog = remember { mutableStateOf(false) }
            // Privacy starts at 0 and is not read back from uploadViewModel, so the row shows the
            // label for 0 until the user saves a choice.
            val privacy = remember { mutableStateOf(0) }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                TagsSettingCompose(tagsViewModel)

                SizeBox(11)

                // A negative privacy value hides the whole privacy row. The starting value of 0
                // shows it.
                if (privacy.value >= 0) {

                    // The result is used as a string resource id, because it is passed to
                    // stringResource below.
                    val privacyText = PrivacyPrefs.getPrivacyLabel(privacy.value)

                    ItemByMyselfShareDialog(
                        iconId = R.mipmap.common_lock_s_grey,
                        text = stringResource(R.string.pop_privacy_title),
                        onClickItem = {
                            showPrivacySettingDialog.value = true
                        },
                        content = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start, // 标题文本左对齐
                            ) {
                                customText(
                                    stringResource(privacyText),
                                    color = AppColors.labelColor()
                                )
                                Spacer(modifier = Modifier.width(7.dp))
                                //箭頭視覺化元件
                                Image(
                                    painter = painterResource(R.drawable.l10_icon_arrow_right_01),
                                    contentDescription = stringResource(privacyText)
                                )
                            }
                        }
                    )
                }
            }

            // This sits outside the Column but shares the same remembered states. onSaveClick
            // pushes the current privacy value to uploadViewModel and closes the dialog by
            // resetting its flag.
            PrivacySettingByAction(
                showDialogState = showPrivacySettingDialog,
                privacy = privacy,
                onSaveClick = {
                    uploadViewModel.setPrivacy(privacy.value)
                    showPrivacySettingDialog.value = false
                }
            )
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M12FragmentDialogPreviewCoverBinding {
        return M12FragmentDialogPreviewCoverBinding.inflate(inflater, container, false)
    }

    private fun observeClipViewModel() {
        // True shows the clip container and false hides it.
        clipViewModel.getClipState()
            .observe(viewLifecycleOwner) {
                mBinding.fragmentClipFragment.setVisibleOrGone(it)
            }

        // Each new cover emission reloads into the same image view, replacing the default cover.
        // It uses the same crop and 13 dp corner radius as the default, and the placeholder shows
        // until the load completes.
        uploadViewModel.getCoverBitmapLive().observe(viewLifecycleOwner) {
            Glide.with(requireContext())
                .load(it)
                .transform(
                    CenterCrop(),
                    RoundedCorners(DisplayUtils.dpToPxInt(requireContext(), 13))
                ).placeholder(R.mipmap.launch_logo_hibee)
                .into(mBinding.ivMfdpcCover)
        }
    }


    /**
     * true puts the upload icon left of the text and false clears all compound drawables. The 2 dp
     * padding is applied in both cases, but only when the drawable resource resolves.
     */
    private fun setUploadIcon(hasTags: Boolean) {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.m12_icon_upload_00)
        if (drawable != null) {
            if (hasTags) {
                mBinding.tvUpload.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                mBinding.tvUpload.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            //upload 按鈕中button的提示文字圖與文字間的間距
            mBinding.tvUpload.compoundDrawablePadding = DisplayUtils.dpToPx(requireContext(), 2f).toInt()
        }
    }

    /**
     * 監聽標籤點擊事件;以[tagsViewModel]中的flag loading判別
     */
    private fun observeTagsViewModel() {
        tagsViewModel.flagLoading.observe(viewLifecycleOwner) {
            // Null emissions are ignored.
            it?.let { enable ->
                val currentFocus = activity?.currentFocus
                // In tag mode, both buttons only set the flag to false. That re-triggers this
                // observer with false, which restores normal mode.
                if (enable) {
                    //標籤上一頁點擊事件：退回至非標籤選擇頁的初始顯示模式
                    mBinding.ivTopBack.setOnClickListener {
                        tagsViewModel.setFlagLoading(false)
                    }
                    //標籤完成點擊事件：退回至非標籤選擇頁的初始顯示模式
                    mBinding.tvUpload.setOnClickListener {
                        tagsViewModel.setFlagLoading(false)
                    }
                    mBinding.tvTopTitle.text = requireContext().resources.getText(R.string.create_setting_label_tags)
                    mBinding.tvUpload.text = requireContext().resources.getText(R.string.ui_done)
                    setUploadIcon(false)
                } else {
                    //上一頁點擊事件
                    mBinding.ivTopBack.setOnClickListener {
                        listener?.onPopPreview()
                    }
                    //上傳點擊事件
                    mBinding.tvUpload.setOnClickListener(clickListener)
                    mBinding.tvTopTitle.text = requireContext().resources.getText(R.string.edit_other_title)
                    mBinding.tvUpload.text = requireContext().resources.getText(R.string.edit_btn_upload)
                    setUploadIcon(true)
                    // The keyboard is hidden only when leaving tag mode and a view had focus.
                    if (currentFocus != null) {
                        val imm =
                            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }

                }
                // The tags container is visible only while tag mode is on.
                mBinding.fragmentMfycvTags.setVisibleOrGone(enable)
            }
        }
    }
}
