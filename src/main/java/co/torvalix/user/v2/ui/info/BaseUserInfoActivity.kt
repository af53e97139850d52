/*
 * Runs a user profile screen: it reads the target user from the launch extras, creates
 * activity-scoped view models, and leaves the page body to subclasses through setupContent. Status
 * updates from the user view model fill the location text and the map, and follow results drive a
 * loading dialog and toasts. When viewing their own page, the user can open a dialog from the
 * folded cover to change the location or the cover picture. Both choices go through a chain of
 * permission checks that calls itself again after each grant or return from settings, then starts
 * location or opens the picture picker. The class never assigns mapController; it only reads it
 * and passes pause, resume and destroy calls on to it.
 */
package co.torvalix.user.v2.ui.info

import android.Manifest
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import co.torvalix.lib.common.picture.PictureLauncher
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.ui.assist.TorvalixLoading
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeFeedViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11IncludeMapLocationBinding
import unnamed.CrewAlbumViewModel
import unnamed.ChunkedLogger
import unnamed.MapViewCallbacks
import unnamed.NotificationIntents
import unnamed.PrivacyViewModel
import unnamed.ToastUtils

abstract class BaseUserInfoActivity : BaseRootActivity() {
    val userInfoViewModel: UserInfoViewModel by viewModels()
    val userInfoPageViewModel: UserInfoPageViewModel by viewModels()
    val languageViewModel: LanguageViewModel by viewModels()
    val feedViewModel: FeedViewModel by viewModels()
    val commentInputViewModel: CommentInputViewModel by viewModels()
    val contributeFeedViewModel: ContributeFeedViewModel by viewModels()
    private val mediaFeedViewModel: MediaFeedViewModel by viewModels()
    val shareDialogViewModel: ShareDialogViewModel by viewModels()
    val dialogViewModel: DialogViewModel by viewModels()
    val dialogDetailViewModel: DialogDetailViewModel by viewModels()
    val contributeMainViewModel: ContributeMainViewModel by viewModels()
    val crewViewModel: CrewViewModel by viewModels()
    val presetViewModel: PrivacyViewModel by viewModels()
    val visitorsViewModel: VisitorsViewModel by viewModels()
    val blockViewModel: BlockViewModel by viewModels()
    private var loadingView: TorvalixLoading? = null

    /**
     * User identifier taken from the ENTER_DATA extra by verifyExtras; it stays empty unless that
     * method stored a value.
     */
    private var enterData: String = ""
    /**
     * Cleared by the first status update, so the tab reset in applyUserStatus happens only once
     * per activity instance.
     */
    private var firstLoad = true
    var mapController: MapViewCallbacks? = null
    private lateinit var mMapLocationBinding: M11IncludeMapLocationBinding
    var actionHolder: UserInfoActionHolder? = null
        private set
    private var actionDialog: LocationCoverDialog? = null

    // Whether the pending permission request belongs to the cover picture (true) or the location (false).
    private var coverRequestFlag = false

    abstract fun setupContent()

    /**
     * The loading dialog follows isLoading. A non-empty response text is toasted while loading or
     * on success, and never on failure.
     */
    private fun handleResponseData(data: ResponseChangeData<String>) {
        setLoadingVisible(data.isLoading)
        if (data.isLoading || data.isSuccess) {
            val response = data.response
            if (!response.isNullOrEmpty()) {
                ToastUtils.showText(response)
            }
        }
    }

    /**
     * Creates the loading dialog lazily on first use and reuses it afterwards, so repeated calls
     * never stack several dialogs.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (null == loadingView) {
            loadingView = TorvalixLoading(this)
        }
        if (visible) {
            loadingView?.show()
        } else {
            loadingView?.dismiss()
        }
    }

    /**
     * The binding must be inflated before the status observer can fire, because applyUserStatus
     * writes to the lateinit binding, and reading it uninitialised throws.
     */
    override fun onSetupCreate() {
        AppEventUtils.track("p_user_page")
        mMapLocationBinding = M11IncludeMapLocationBinding.inflate(layoutInflater)
        userInfoPageViewModel.switchUser(enterData, false)
        userInfoViewModel.setTargetUser(enterData, false)
        visitorsViewModel.checkNew()
        userInfoViewModel.userStatusData.observe(this) {
            it?.let { status -> applyUserStatus(status) }
        }
        userInfoViewModel.followResultData.observe(this) {
            handleResponseData(it)
        }
        // The action holder is built only once, but it receives the current target hash on every
        // setup.
        if (null == actionHolder) {
            actionHolder = UserInfoActionHolder(
                this,
                userInfoViewModel,
                languageViewModel,
                commentInputViewModel,
                contributeFeedViewModel,
                mediaFeedViewModel,
                shareDialogViewModel,
                dialogViewModel,
                dialogDetailViewModel,
                contributeMainViewModel,
                userInfoPageViewModel
            )
        }
        actionHolder?.setUserHash(userInfoViewModel.currentTargetHash())
        setupContent()
    }

    /**
     * Returns true only for a non-empty String under ENTER_DATA. No extras, a missing key, a value
     * of another type or an empty string all give false.
     */
    override fun verifyExtras(): Boolean {
        intent.extras?.let {
            val bundle = if (it.containsKey("ENTER_DATA")) it else null
            // Only a String extra is accepted.
            val data = bundle?.getSerializable("ENTER_DATA")
                ?.takeIf { value -> value.javaClass == String::class.java } as String?
            data?.let { value ->
                enterData = value
                return !TextUtils.isEmpty(enterData)
            }
        }
        return false
    }

    /**
     * Listener for the cover area. Folding the cover offers the action dialog, back finishes the
     * screen, and account switching does nothing here.
     */
    val userActionListener = object : CrewAlbumViewModel {
        override fun onCoverFolded() {
            showActionDialog()
        }
        override fun onBackClick() {
            onSuccessFinish()
        }
        override fun switchAccount(userHash: String) {}
    }

    /**
     * A null latitude or longitude becomes 0.0 and a null address becomes empty, so the map is
     * refreshed on every status update. Everything after the firstLoad check runs only once.
     */
    private fun applyUserStatus(data: UserStatusNetResponse) {
        val lat = data.latitude ?: 0.0
        val lon = data.longitude ?: 0.0
        val address = data.location ?: ""
        showLocation(lat, lon, address)
        if (!firstLoad) {
            return
        }
        firstLoad = false
        if (data.createdDialogs < 1 && data.reads < 1) {
            // Intentionally left empty.
        }
        userInfoPageViewModel.setTabIndex(0)
    }

    /**
     * Only the page's own user gets the dialog. It is created once and refilled each time with the
     * cover type, or -1 when that is null, and the text currently shown for the location.
     */
    private fun showActionDialog() {
        if (!userInfoViewModel.isSelfUser()) {
            return
        }
        if (null == actionDialog) {
            actionDialog = LocationCoverDialog(this, actionChoiceListener)
        }
        actionDialog?.showLocationState(
            userInfoViewModel.coverType.value ?: -1, mMapLocationBinding.tvLocation.text.toString()
        )
        actionDialog?.show()
    }

    /**
     * Each choice starts its flow with fromSetting false and then closes the dialog.
     */
    private val actionChoiceListener: LocationCoverDialog.LocationCoverAction = object : LocationCoverDialog.LocationCoverAction {
        override fun onLocationSettingClick() {
            checkLocationPermission(false)
            actionDialog?.dismiss()
        }
        override fun onShowMapClick() {
            userInfoViewModel.resetUserLocation()
            actionDialog?.dismiss()
        }
        override fun onCoverSettingClick() {
            checkCameraPermission(false)
            actionDialog?.dismiss()
        }
    }

    /**
     * The chosen picture's result string goes straight to updateUserCover. Errors are only logged,
     * so the user sees nothing on failure.
     */
    fun openPicturePicker() {
        PictureLauncher.INSTANCE.showPictureSourceDialog(this, true, 1024, 1024, object : PictureLauncher.PictureCallback {
            override fun onSuccess(result: String) {
                userInfoViewModel.updateUserCover(result)
            }
            override fun onError(error: String) {
                ChunkedLogger.errorDefaultTag("========onError.error:$error")
            }
        })
    }

    /**
     * On a grant, reruns whichever check coverRequestFlag marks as pending, so the next missing
     * permission in that chain is asked for. A denial ends the flow.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            if (coverRequestFlag) {
                checkCameraPermission(false)
            } else {
                checkLocationPermission(false)
            }
        }
    }
    /**
     * Runs whatever the settings screen returns and reruns the pending check with fromSetting
     * true. A permission still missing then shows a toast instead of reopening settings.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (coverRequestFlag) {
            checkCameraPermission(true)
        } else {
            checkLocationPermission(true)
        }
    }

    /**
     * Camera comes first, then media access, then the picker. The media callback reads
     * coverRequestFlag, which is set just before the request, so it continues the cover flow.
     */
    private fun checkCameraPermission(fromSetting: Boolean) {
        val util = PermissionUtil
        val context = this
        if (!util.hasCameraPermission(context)) {
            requestPermission(Manifest.permission.CAMERA, fromSetting, true)
        } else if (!util.hasMediaPermissions(context)) {
            coverRequestFlag = true
            util.requestSdCardPermission(context) {
                if (coverRequestFlag) {
                    checkCameraPermission(false)
                } else {
                    checkLocationPermission(false)
                }
            }
        } else {
            openPicturePicker()
        }
    }

    /**
     * Asks for coarse and then fine location one at a time; location starts only when both are
     * held.
     */
    private fun checkLocationPermission(fromSetting: Boolean) {
        val util = PermissionUtil
        val context = this
        if (!util.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, fromSetting, false)
        } else if (!util.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, fromSetting, false)
        } else {
            mapController?.startLocation()
        }
    }

    /**
     * resultFlag is the caller's fromSetting. The parameter coverRequestFlag hides the field of
     * the same name, hence the this. prefix when storing it for the launcher callbacks.
     */
    fun requestPermission(permission: String, resultFlag: Boolean, coverRequestFlag: Boolean) {
        PermissionUtil.checkPermissionStatus(this, permission,
            {
                // Reruns the matching check with the same fromSetting value.
                if (coverRequestFlag) {
                    checkCameraPermission(resultFlag)
                } else {
                    checkLocationPermission(resultFlag)
                }
            },
            {
                this.coverRequestFlag = coverRequestFlag
                // Example: the camera is refused and the status comes back true. With resultFlag
                // false, settings open. On return, checkCameraPermission(true) reaches here again
                // with resultFlag true, so only the denial toast shows.
                if (!it) {
                    permissionLauncher.launch(permission)
                } else if (resultFlag) {
                    ToastUtils.showTextRes(R.string.error_permission_denied)
                } else {
                    val intent = NotificationIntents.createSettingsIntent(this)
                    settingsLauncher.launch(intent)
                }
            }
        )
    }

    /**
     * Ignored for other users' pages. Otherwise the location is saved through the view model and
     * shown at once without waiting for a new status.
     */
    fun updateLocation(latitude: Double, longitude: Double, locationText: String) {
        if (!userInfoViewModel.isSelfUser()) {
            return
        }
        userInfoViewModel.updateUserLocation(latitude, longitude, locationText)
        showLocation(latitude, longitude, locationText)
    }

    /**
     * Without a map controller only the text is updated. The controller receives the binding's
     * root view to place the location.
     */
    fun showLocation(latitude: Double, longitude: Double, address: String) {
        mMapLocationBinding.tvLocation.text = address
        mapController?.onLocationSelected(mMapLocationBinding.root, latitude, longitude, address)
    }

    /**
     * Drops the map controller, action holder and dialogs, dismissing any that are showing, so
     * none outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapController?.onDestroy()
        mapController = null
        actionHolder = null
        loadingView?.dismiss()
        loadingView = null
        actionDialog?.dismiss()
        actionDialog = null
    }

    override fun onPause() {
        super.onPause()
        mapController?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sets the view model's loading state on every resume, including the first, before the map
        // resumes.
        userInfoViewModel.setLoading(true)
        mapController?.onResume()
    }
}
