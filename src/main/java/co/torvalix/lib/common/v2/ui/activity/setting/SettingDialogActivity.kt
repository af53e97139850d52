/*
 * Shows an edit screen for one existing dialog, identified by the hash passed in the intent, and
 * saves its description, tags and privacy. setupViews reads the hash, wires the top bar, loads a
 * placeholder cover and builds the Compose tag and privacy section. initialized attaches the
 * description watcher and the observers, then requests the dialog details, which fill the input,
 * the tag selection and the privacy state. Every edit is written into
 * dialogSettingViewModel.uploadParams under "descr", "tags" or "privacy", and the upload button
 * sends those through updateDialog. mDialogHash is assigned only in setupViews, so that must run
 * before observeDialogViewModel or a click reads it.
 */
package co.torvalix.lib.common.v2.ui.activity.setting

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.ActivitySettingDialogBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.PrivacySettingByAction
import co.torvalix.lib.common.v2.ui.dialog.TagsSettingCompose
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.share.ItemByMyselfShareDialog
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ClipViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogSettingViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogUploadViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppColors
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.DisplayUtils
import unnamed.InputHelper
import unnamed.ChunkedLogger
import unnamed.PrivacyPrefs
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 对话设置Activity
 * 用于配置对话的各种设置，包括描述、封面、标签和隐私设置等
 * 使用DialogSettingViewModel进行数据管理
 */
@AndroidEntryPoint
class SettingDialogActivity : Hilt_SettingDialogActivity<ActivitySettingDialogBinding>() {
    // 对话Hash值，用于标识要编辑的对话
    lateinit var mDialogHash: String
    
    // 使用委托创建ViewModel实例
    private val tagsViewModel: TagsViewModel by viewModels()
    /**
     * Supplies the cover bitmap and the create data that hide the Compose section, and receives
     * the chosen privacy.
     */
    private val uploadViewModel: DialogUploadViewModel by viewModels()
    /**
     * Its clip state drives the visibility of the clip fragment container.
     */
    private val clipViewModel: ClipViewModel by viewModels()
    /**
     * Loads the dialog details used to prefill the form.
     */
    private val dialogViewModel: DialogViewModel by viewModels()
    /**
     * Holds the uploadParams map, the privacy state read by Compose, and performs the final
     * update.
     */
    private val dialogSettingViewModel: DialogSettingViewModel by viewModels()
    
    
    // 调试标记
    private val logTag = "SettingDialogActivity"
    
    // 点击事件监听器
    private val clickListener = View.OnClickListener { view ->
        handleClick(view)
    }
    
    /**
     * 处理视图点击事件
     * @param view 被点击的视图
     */
    private fun handleClick(view: View?) {
        // A null view matches no branch, so nothing happens.
        when (view?.id) {
            R.id.iv_top_back -> finish()
            R.id.tv_upload -> {
                // The numbered error-level log lines trace how far the save got: tapped, login
                // passed, update called back.
                ChunkedLogger.error(logTag, "tv_upload 1")
                // The save runs only inside the block given to requireLogin.
                LoginUtils.requireLogin {
                    ChunkedLogger.error(logTag, "tv_upload 2")
                    
                    // 使用DialogSettingViewModel保存设置
                    dialogSettingViewModel.updateDialog(mDialogHash) {
                        // The screen closes only when updateDialog invokes this callback.
                        ChunkedLogger.error(logTag, "tv_upload 3")
                        // Nothing else closes the screen after a save, so without this call it
                        // stays open.
                        finish()
                    }
                }
            }
        }
    }
    
    /**
     * 处理封面点击事件
     * @param view 被点击的视图
     */
    private fun onCoverClick(view: View?) {
        // Only raises the clip flag; the observer in observeClipViewModel is what shows the clip
        // fragment.
        clipViewModel.setClipState(true)
    }
    
    /**
     * 观察剪辑ViewModel的状态变化
     */
    private fun observeClipViewModel() {
        // true shows the clip fragment container, false hides it.
        clipViewModel.getClipState().observe(this) { state ->
            mBinding.fragmentClipFragment.setVisibleOrGone(state)
        }
        
        // Each new bitmap replaces the placeholder from setupViews, with the same center crop and
        // 13dp rounded corners.
        uploadViewModel.getCoverBitmapLive().observe(this) { bitmap ->
            Glide.with(this)
                .load(bitmap)
                .transform(
                    CenterCrop(),
                    RoundedCorners(DisplayUtils.dpToPxInt(this, 13))
                )
                .placeholder(R.mipmap.launch_logo_hibee)
                .into(mBinding.ivMfdpcCover)
        }
    }
    
    /**
     * 观察对话详情ViewModel数据变化
     */
    private fun observeDialogViewModel() {
        // 通过mDialogHash获取对话详情
        dialogViewModel.getDialogDetailByInfo(mDialogHash)
        
        // 观察对话详情LiveData
        dialogViewModel.dialogDetailLiveData.observe(this) { dialogDetail ->
            dialogDetail?.allData?.info?.let { info ->
                // 填充描述信息
                if (!TextUtils.isEmpty(info.descr)) {
                    // setText fires the watcher from setupDescriptionInput, which initialized
                    // attaches first, so the loaded text also lands in uploadParams as "descr". An
                    // empty descr is skipped and the field keeps its text.
                    mBinding.etInput.setText(info.descr)
                }
                
                // 填充标签信息
                val tags = info.tagList
                // A null tag list leaves the current selection untouched.
                tags?.let {
                    // An empty list is skipped as well, so no selection is reset.
                    if (it.isNotEmpty()) {
                        // Seeding the selection also updates selectedTags, and its observer writes
                        // the tag hashes into uploadParams.
                        tagsViewModel.initSelectedTags(info.tagList)
                    }
                }
                
                // 填充隐私设置数据
                dialogSettingViewModel.dialogState.value = info.privacy
            }
        }
    }
    
    /**
     * 观察标签ViewModel状态变化
     */
    private fun observeTagsViewModel() {
        // A null flag is ignored and the bar keeps its current mode.
        tagsViewModel.flagLoading.observe(this) { flagLoading ->
            if (flagLoading != null) {
                // 获取当前焦点视图,键盘需要使用
                val currentFocus = currentFocus
                
                // true means the tag panel is open. Both top buttons only close the panel, so the
                // upload button cannot save while tags are being edited.
                if (flagLoading) {
                    // 显示标签设置界面
                    mBinding.ivTopBack.setOnClickListener {
                        // Closing the panel sets the flag to false, which takes the else branch
                        // below and restores the edit mode.
                        tagsViewModel.setFlagLoading(false)
                    }
                    // The upload button acts as "done" here and does the same as back.
                    mBinding.tvUpload.setOnClickListener {
                        tagsViewModel.setFlagLoading(false)
                    }
                    mBinding.tvTopTitle.text = resources.getText(R.string.create_setting_label_tags)
                    mBinding.tvUpload.text = resources.getText(R.string.ui_done)
                    // The upload icon is removed while the button reads "done".
                    updateUploadButton(false)
                } else {
                    // 显示编辑界面
                    mBinding.ivTopBack.setOnClickListener(clickListener)
                    // Restores the shared listener, so back finishes the screen and upload saves
                    // again.
                    mBinding.tvUpload.setOnClickListener(clickListener)
                    mBinding.tvTopTitle.text = resources.getText(R.string.edit_other_title)
                    mBinding.tvUpload.text = resources.getText(R.string.edit_btn_upload)
                    // Puts the upload icon back next to the upload text.
                    updateUploadButton(true)
                    
                    // 关闭软键盘
                    currentFocus?.let { view ->
                        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        // Hides the keyboard of the view that had focus when the flag changed;
                        // flag 0 passes no extra options.
                        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
                
                // 显示/隐藏标签设置面板
                mBinding.fragmentMfycvTags.setVisibleOrGone(flagLoading)
            }
        }
        
        // 观察已选标签变化，同步到DialogSettingViewModel
        tagsViewModel.selectedTags.observe(this) { selectedTags ->
            val tagHashList = selectedTags.map { it.tagHash }
            // Only tag hashes are stored, so an empty selection stores an empty list under "tags".
            dialogSettingViewModel.uploadParams.put("tags", tagHashList)
        }
    }
    
    /**
     * 更新上传按钮样式
     * @param visible 是否显示上传图标
     */
    private fun updateUploadButton(visible: Boolean) {
        // If the drawable cannot be loaded, neither the icon nor the padding changes.
        ContextCompat.getDrawable(this, R.drawable.m12_icon_upload_00)?.let { drawable ->
            if (visible) {
                // The icon goes in the left (start) slot of the button.
                mBinding.tvUpload.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                // Clearing all four slots removes the icon.
                mBinding.tvUpload.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // 2dp of space between icon and text, converted to whole pixels.
            mBinding.tvUpload.compoundDrawablePadding = DisplayUtils.dpToPx(this, 2f).toInt()
        }
    }
    
    /**
     * 初始化方法
     * 设置观察者和初始状态
     */
    override fun initialized() {
        // 设置输入框内容变化监听
        setupDescriptionInput()
        
        // 观察对话ViewModel数据
        observeDialogViewModel()
        
        // 观察标签ViewModel状态
        observeTagsViewModel()
        
        // 观察剪辑ViewModel状态
        observeClipViewModel()
    }
    
    /**
     * 设置视图
     * 初始化UI组件和事件监听器
     */
    override fun setupViews() {
        // 从Intent获取对话Hash值
        mDialogHash = intent.getStringExtra("DIALOG_HASH") ?: ""
        
        // 设置基本控件事件监听
        mBinding.ivTopBack.setOnClickListener(clickListener)
        // These are the same listeners the edit mode restores when the tag panel closes.
        mBinding.tvUpload.setOnClickListener(clickListener)
        
        // 设置封面图片
        Glide.with(this)
            .load(R.mipmap.launch_logo_hibee)
            .transform(
                CenterCrop(),
                RoundedCorners(DisplayUtils.dpToPxInt(this, 13))
            )
            .placeholder(R.mipmap.launch_logo_hibee)
            .into(mBinding.ivMfdpcCover)
        
        // 设置封面点击事件
        mBinding.rrlMfdpcCover.setOnClickListener { onCoverClick(it) }
        
        // 设置输入过滤器
        mBinding.etInput.setFilters(arrayOf(InputHelper.createFilter()))
        
        // 设置Compose视图
        setupComposeView(mBinding.composeMfdpcView)
    }
    

    /**
     * Creates the view binding that mBinding refers to.
     */
    override fun getViewBinding(): ActivitySettingDialogBinding {
        return ActivitySettingDialogBinding.inflate(layoutInflater)
    }



    /**
     * 设置输入框内容变化监听
     * 将描述文本同步到DialogSettingViewModel
     */
    private fun setupDescriptionInput() {
        // 设置描述输入框监听
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            // No action is needed before the text changes.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            
            // No action is needed while the text changes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            
            // Only the final text after each change matters.
            override fun afterTextChanged(s: Editable?) {
                // 同步到DialogSettingViewModel
                s?.let {
                    // Each edit overwrites "descr" with the whole text, so a cleared field stores
                    // an empty string.
                    dialogSettingViewModel.uploadParams.put("descr", it.toString())
                }
            }
        })
    }
    
    /**
     * 设置Compose视图
     * 配置标签设置和隐私设置
     */
    private fun setupComposeView(composeView: ComposeView) {
        // 获取创建数据
        val createData = uploadViewModel.getCreateDataLive().value
        
        // 根据是否是引导对话框设置可见性
        composeView.visibility = if (createData?.isIntroDialog == 1) {
            // createData is read once here and never observed, so the section only hides if
            // isIntroDialog is already 1 at setup.
            View.GONE
        } else {
            // A null createData, or any other flag value, keeps the section visible.
            View.VISIBLE
        }
        
        // 设置Compose内容
        composeView.setContent {
            // 隐私设置对话框显示状态
            val showPrivacySettingDialog = remember { mutableStateOf(false) }
            
            // 获取DialogSettingViewModel的隐私状态
            val privacyState = dialogSettingViewModel.dialogState
            
            // 主Column布局
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 标签区域
                TagsSettingCompose(tagsViewModel)
                
                // 间距
                SizeBox(11)
                
                // 隐私设置项
                if (privacyState.value >= 0) {
                    // 当前隐私设置对应的文字资源
                    val resId = PrivacyPrefs.getPrivacyLabel(privacyState.value)
                    // Shown only while the privacy value is 0 or more; a negative value hides the
                    // whole row.
                    ItemByMyselfShareDialog(
                        iconId = R.mipmap.common_lock_s_grey,
                        text = stringResource(R.string.pop_privacy_title),
                        onClickItem = { showPrivacySettingDialog.value = true }
                    ) {
                        // 显示当前隐私设置
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // The label is the string PrivacyPrefs maps to the current privacy
                            // value.
                            customText(
                                stringResource(resId),
                                color = AppColors.labelTextColor()
                            )
                            // 7dp gap between the label and the arrow.
                            Spacer(modifier = Modifier.width(7.dp))
                            // The arrow reuses the label string as its content description.
                            Image(
                                painterResource(R.drawable.l10_icon_arrow_right_01),
                                stringResource(resId),
                            )
                        }
                    }
                }
            }
            
            // 隐私设置对话框
            PrivacySettingByAction(showPrivacySettingDialog, privacyState, {
                // 同步到DialogSettingViewModel
                uploadViewModel.setPrivacy(privacyState.value)
                // The value is read at confirm time and pushed to both the upload view model and
                // uploadParams, so the next save carries it.
                dialogSettingViewModel.uploadParams.put("privacy", privacyState.value)
                // The dialog closes only after both copies are updated.
                showPrivacySettingDialog.value = false
            })
        }
    }
}
