/*
 * Runs the onboarding step where the user picks a gender and an avatar photo. Gender lives in a
 * radio group mapped to codes 1–3, or -1 when nothing is checked. It is seeded from stored user
 * data and from the activity-scoped prepare view model. Avatar taps request permissions, then open
 * a picture sheet whose result fills avatarPath. updateNextButton gates Next and reruns after each
 * gender change or picked picture. Next writes gender and avatar path into the prepare view model
 * before navigating, while Skip posts a submit failure instead.
 */
package co.torvalix.user.v2.ui.prepare

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.picture.PictureLauncher
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.util.PictureUtil
import co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserPrepareViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentPrepareStepAvatarBinding
import unnamed.ChunkedLogger
import unnamed.NotificationIntents
import unnamed.PermissionRequester
import unnamed.ToastUtils

class StepAvatarFragment : BaseBindingFragment<M11FragmentPrepareStepAvatarBinding>() {

    private val userPrepareViewModelDelegate by activityViewModels<UserPrepareViewModel>()
    /**
     * Stays empty until a picture is picked here. The avatarLive observer only reloads the image
     * and never sets this field.
     */
    private var avatarPath = ""

    private val settingViewModelDelegate by activityViewModels<SettingViewModel>()
    /**
     * When true, Skip is hidden and Next also requires a non-empty avatarPath.
     */
    var forciblyIcon = false

    private val clickListener = View.OnClickListener { handleClick(it) }

    private fun handleClick(v: View?) {
        when (v?.id) {
            R.id.iv_back   -> findNavController().popBackStack()
            R.id.tv_skip -> {
                // Action 0 is logged without a choice, because logGenderEvent adds the choice only
                // for action 1.
                logGenderEvent(action = 0)
                userPrepareViewModelDelegate.postSubmitFailure()
            }

            R.id.iv_img -> requestCameraPermission()

            R.id.tv_next   -> {
                val gender = getSelectedGender()
                // Codes are logged shifted down by one, so rb_gender_1 gives code 1 and choice 0,
                // and rb_gender_0 gives code 2 and choice 1.
                logGenderEvent(action = 1, choice = gender - 1)
                userPrepareViewModelDelegate.updateUserInfo(gender = gender)
                userPrepareViewModelDelegate.setAvatarPath(avatarPath)
                findNavController().navigate(R.id.action_step1_to_step2)
            }
        }
    }

    private fun launchPicker() {
        runCatching {
            // Used when not every permission was granted. runCatching swallows any failure, so the
            // tap then does nothing.
            startActivityForResult(NotificationIntents.createIntent(requireContext()), 99)
        }
    }

    private fun onGenderChanged(group: RadioGroup?, checkedId: Int) {
        updateNextButton()
    }

    private fun showPictureSelector() {
        PictureLauncher.INSTANCE.showPictureSourceSheet(requireActivity(), mBinding.ivImg, true, 800, 800, object : PictureLauncher.PictureCallback {
            override fun onSuccess(path: String) {
                avatarPath = path
                loadAvatar(avatarPath)
                // Here this is the anonymous PictureCallback, so its toString is the first
                // argument.
                settingViewModelDelegate.updateAvatar(this.toString(), avatarPath)
                updateNextButton()
            }

            override fun onError(error: String) {
                ChunkedLogger.errorDefaultTag("========onError.error:$error")
            }
        })
    }

    private fun logGenderEvent(action: Int, choice: Int = -1) {
        val params = mutableMapOf<String, Any>("action" to action)
        if (action == 1) {
            params["choice"] = choice
        }
        AppEventUtils.track("info_gender", params)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        M11FragmentPrepareStepAvatarBinding.inflate(inflater, container, false)

    /**
     * The crossed mapping, where 2 checks rbGender0, mirrors getSelectedGender so a value
     * round-trips. Any code outside 1–3 leaves the group cleared.
     */
    private fun updateGenderRadio(gender: Int) {
        mBinding.rgGender.clearCheck()
        when (gender) {
            1 -> mBinding.rbGender1.isChecked = true
            2 -> mBinding.rbGender0.isChecked = true
            3 -> mBinding.rbGender2.isChecked = true
        }
    }

    private fun loadAvatar(path: String) {
        val options = PictureUtil.createOption(path, 2)
        // The same default avatar is used while loading and on load failure.
        options.placeholderResId = R.drawable.l10_img_user_avatar_00
        options.errResId = R.drawable.l10_img_user_avatar_00
        options.circleCrop = true
        PictureUtil.loadPicture(requireContext(), mBinding.ivImg, options)
    }


    override fun initialized() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        userPrepareViewModelDelegate.genderLive.observe(viewLifecycleOwner, ::updateGenderRadio)
        userPrepareViewModelDelegate.avatarLive.observe(viewLifecycleOwner, ::loadAvatar)
        // This is false when there are no arguments or the key is absent.
        forciblyIcon = arguments?.getBoolean("forcibly_icon") ?: false

        if (forciblyIcon) {
            mBinding.tvSkip.visibility = View.GONE
        }

        AppEventUtils.track("p_info_gender")
    }


    override fun setupViews(view: View) {

        mBinding.ivBack.setOnClickListener(clickListener)
        mBinding.tvSkip.setOnClickListener(clickListener)
        mBinding.ivImg.setOnClickListener(clickListener)
        mBinding.tvNext.setOnClickListener(clickListener)
        val gender = AppGlobals.userPre.selfUserData.gender
        // A null gender becomes 0, which checks nothing. The change listener is attached only
        // after this seeding, so the explicit updateNextButton call below sets the initial state.
        updateGenderRadio(gender ?: 0)
        mBinding.rgGender.setOnCheckedChangeListener { group, checkedId -> onGenderChanged(group, checkedId) }
        updateNextButton()
    }

    private fun updateNextButton() {
        var b = getSelectedGender() != -1
        // In forced mode with gender 1 and an empty path, a toast shows and Next stays disabled.
        // Once a path is set, Next is enabled. Otherwise only the gender matters.
        mBinding.tvNext.isEnabled = if (forciblyIcon) {
            // 强制填写模式：性别未选或头像未选均不可继续
            if (b && avatarPath.isEmpty()) ToastUtils.show(R.string.onboarding_photo_toast)
            if (b) b = avatarPath.isNotEmpty()
            b
        } else b
    }

    private fun requestCameraPermission() {
        val mediaPermissions = PermissionUtil.getMediaPermissions()
        // The list is copied so CAMERA can be prepended at index 0.
        val permissions = mediaPermissions.toMutableList()
        permissions.add(0, Manifest.permission.CAMERA)
        PermissionRequester.with(requireContext()).permission(permissions)
            .request { grantedPermissions, allGranted -> onPermissionResult(grantedPermissions, allGranted) }
    }

    private fun onPermissionResult(permissions: List<String>, allGranted: Boolean) {
        // A partial grant counts as a denial and takes the launchPicker path.
        if (allGranted) {
            showPictureSelector()
        } else {
            launchPicker()
        }
    }

    /**
     * This is the inverse of updateGenderRadio, and -1 means no button is checked.
     */
    private fun getSelectedGender(): Int = when (mBinding.rgGender.checkedRadioButtonId) {
        R.id.rb_gender_0 -> 2
        R.id.rb_gender_1 -> 1
        R.id.rb_gender_2 -> 3
        else             -> -1
    }

    override fun onResume() {
        super.onResume()
    }
}
