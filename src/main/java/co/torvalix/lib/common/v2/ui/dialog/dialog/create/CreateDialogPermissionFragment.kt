/*
 * Shows the camera and microphone permission step of the create flow. Each permission has a check
 * icon, and the allow button asks for the missing permissions one at a time. Taps, permission
 * results, returns from settings and onResume all go through checkPermission2. It refreshes the
 * icons and, only when asked, launches the next missing request, or calls the host's hideLoading
 * once both permissions are held. The permissionRequested flag is cleared on each allow tap and
 * marks the first denial, so a second denial sends the user to the system settings.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogCreatePermissionBinding
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.util.PermissionUtil
import unnamed.LoadingView
import unnamed.NotificationIntents

class CreateDialogPermissionFragment : BaseBindingFragment<M12FragmentDialogCreatePermissionBinding>() {

    /**
     * Becomes true after one denial within the current allow tap and decides between asking again
     * and opening settings.
     */
    private var permissionRequested = false

    private val clickListener = View.OnClickListener { onViewClicked(it) }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        dispatchPermissionResult(granted)
    }

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Coming back from settings only refreshes the icons and launches no new request, so the
        // user has to tap allow again.
        checkPermission2()
    }

    private fun onViewClicked(view: View?) {
        when (view?.id) {
            // Close asks the host to showError, which in CreateDialogRecordActivity opens the exit
            // confirmation.
            R.id.iv_top_close -> findCallback()?.showError()
            R.id.tv_allow -> {
                // Cleared on every tap so each tap gets one retry before the settings screen is
                // used.
                permissionRequested = false
                checkPermission2(dispatchPermissionRequest = true)
            }
        }
    }

    private fun checkPermission2(dispatchPermissionRequest: Boolean = false) {
        val binding = mBinding
        val isCamera = PermissionUtil.hasCameraPermission(requireContext())
        val isAudio = PermissionUtil.hasRecordAudioPermission(requireContext())

        setVisibleOrInvisible(binding.ivCameraAllow, isCamera)
        setVisibleOrInvisible(binding.ivMicAllow, isAudio)

        if (!dispatchPermissionRequest) return

        when {
            // Camera is asked for first, and a granted result re-enters here to ask for audio; for
            // example, with neither held the order is camera, then audio, then hideLoading.
            !isCamera -> permissionLauncher.launch(Manifest.permission.CAMERA)
            !isAudio -> permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            else -> findCallback()?.hideLoading()
        }
    }

    private fun dispatchPermissionResult(granted: Boolean) {
        onPermissionResult(granted)
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            checkPermission2(dispatchPermissionRequest = true)
        } else {
            // The first denial asks again. A second denial opens the app's permission
            // settings.
            if (!permissionRequested) {
                permissionRequested = true
                checkPermission2(dispatchPermissionRequest = true)
            } else {
                val intent = NotificationIntents.settingsIntent(requireContext())
                settingsLauncher.launch(intent)
            }
        }
    }

    override fun initialized() = Unit

    override fun onResume() {
        super.onResume()
        tryCatchFinally({
            checkPermission2()
        })
    }

    /**
     * A parent fragment that implements LoadingView is preferred over the activity; when neither
     * implements it the result is null and the callback calls are skipped.
     */
    private fun findCallback(): LoadingView? =
        (parentFragment as? LoadingView) ?: (requireActivity() as? LoadingView)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        M12FragmentDialogCreatePermissionBinding.inflate(inflater, container, false)

    override fun setupViews(view: View) {
        val binding = mBinding
        binding.ivTopClose.setOnClickListener(clickListener)
        binding.tvAllow.setOnClickListener(clickListener)

        // The icons stay hidden until the check in onResume sets them.
        setVisibleOrInvisible(binding.ivCameraAllow, false)
        setVisibleOrInvisible(binding.ivMicAllow, false)
    }
}
