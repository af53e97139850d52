/*
 * The abstract base fragment for the user info page. It shares activity-scoped view models, drives
 * an optional map view, and handles cover-image and location settings. Folding the cover opens a
 * dialog, but only for the signed-in user's own profile. The dialog's actions start permission
 * flows that re-enter themselves through two activity-result launchers until the permission is
 * granted or given up, and then end in pickImage or mapView.startLocation. Observers registered in
 * onViewCreated route user status to the map, text results to toasts, and account-switch results
 * to navigation. coverRequestFlag tells the launcher callbacks which flow to resume, while
 * mResumedFlag and mSceneHiddenFlag gate all map work.
 */
package co.torvalix.user.v2.ui.info

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import co.torvalix.lib.common.picture.PictureLauncher
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.ui.assist.TorvalixLoading
import co.torvalix.lib.common.v2.ui.base.BaseComposeFragment
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeFeedViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserSwitchAccountViewModel
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11IncludeMapLocationBinding
import unnamed.CrewAlbumViewModel
import unnamed.ChunkedLogger
import unnamed.NotificationIntents
import unnamed.PermissionRequester
import unnamed.PrivacyViewModel
import unnamed.MapViewCallbacks
import unnamed.ToastUtils

abstract class BaseUserInfoFragment : BaseComposeFragment() {
    /**
     * Each view model is scoped to the hosting activity, so this fragment and its siblings share
     * one instance per activity.
     */
    protected val userInfoViewModel: UserInfoViewModel by activityViewModels()
    protected val userInfoPageViewModel: UserInfoPageViewModel by activityViewModels()
    protected val languageViewModel: LanguageViewModel by activityViewModels()
    protected val feedViewModel: FeedViewModel by activityViewModels()
    protected val shareDialogViewModel: ShareDialogViewModel by activityViewModels()
    protected val dialogViewModel: DialogViewModel by activityViewModels()
    protected val dialogDetailViewModel: DialogDetailViewModel by activityViewModels()
    protected val crewViewModel: CrewViewModel by activityViewModels()
    protected val auxViewModel: PrivacyViewModel by activityViewModels()
    private val userSwitchViewModel: UserSwitchAccountViewModel by activityViewModels()
    protected val commentInputViewModel: CommentInputViewModel by activityViewModels()
    protected val contributeFeedViewModel: ContributeFeedViewModel by activityViewModels()
    protected val mediaFeedViewModel: MediaFeedViewModel by activityViewModels()
    protected val contributeMainViewModel: ContributeMainViewModel by activityViewModels()
    protected val visitorsViewModel: VisitorsViewModel by activityViewModels()
    protected val blockViewModel: BlockViewModel by activityViewModels()

    /**
     * Created lazily in updateProgressView and reused; onDestroy dismisses it and nulls it.
     */
    protected var loadingView: TorvalixLoading? = null

    /**
     * Every map call goes through a safe call, so while this is null the map steps are simply
     * skipped.
     */
    protected var mapView: MapViewCallbacks? = null

    /**
     * Inflated on the first showLocationOnMap and reused afterwards. showLocationDialog reads its
     * tvLocation text as the current label, so that label is empty until a location has been shown
     * once.
     */
    private var locationBinding: M11IncludeMapLocationBinding? = null

    /**
     * Built once in resumeMapView and kept until onDestroy; its user hash is refreshed on every
     * resume.
     */
    protected var actionHolder: UserInfoActionHolder? = null

    private var locationDialog: LocationCoverDialog? = null

    /**
     * Makes handleUserStatus reset the tab index only for the first status received by this
     * fragment instance.
     */
    private var firstLoad: Boolean = true

    /**
     * Written in requestPermission just before either launcher starts, so that the launcher
     * callbacks resume the media flow when it is true and the location flow when it is false.
     */
    private var coverRequestFlag: Boolean = false

    val userActionListener: CrewAlbumViewModel = object : CrewAlbumViewModel {
        override fun switchAccount(userHash: String) {
            // The result of the switch arrives later on userSwitchViewModel.status, which
            // handleUserExitResponse observes.
            userSwitchViewModel.switchAccount(userHash)
        }

        override fun onCoverFolded() {
            showLocationDialog()
        }

        override fun onBackClick() {
        }
    }

    /**
     * 地区/图片 选择
     */
    private val locationDialogListener: LocationCoverDialog.LocationCoverAction = object : LocationCoverDialog.LocationCoverAction {
        override fun onCoverSettingClick() {
            requestMediaPermissions(false)
            locationDialog?.dismiss()
        }

        override fun onLocationSettingClick() {
            // Passing false means a permanently denied location permission sends the user to the
            // system settings screen instead of only showing a toast.
            requestLocationPermissions(false)
            locationDialog?.dismiss()
        }

        override fun onShowMapClick() {
            userInfoViewModel.resetUserLocation()
            locationDialog?.dismiss()
        }
    }

    /**
     * On a grant, the callback re-enters the matching request method, which checks everything
     * again; a refusal ends the flow with no message. For example: coarse location is missing, the
     * dialog is granted, requestLocationPermissions runs again, finds fine location missing and
     * launches again, and after that grant calls startLocation.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // 权限已授予，根据操作选择执行不同的操作
                if (coverRequestFlag) {
                    requestMediaPermissions(false)
                } else {
                    requestLocationPermissions(false)
                }
            }
        }

    /**
     * The activity result is ignored and the flow rechecks with jump set to true. If the
     * permission is still denied on return, a toast is shown rather than reopening settings, so
     * the user is never sent back in a loop.
     */
    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            // 从设置返回后检查权限
            if (coverRequestFlag) {
                requestMediaPermissions(true)
            } else {
                requestLocationPermissions(true)
            }
        }

    /**
     * 不可见时暂停。
     */
    protected fun pauseMapView() {
        // Called from both onPause and onHiddenChanged(true), so the loading flag is cleared
        // whenever the page stops being visible.
        userInfoViewModel.setLoading(false)
        mapView?.onPause()
    }

    /**
     * 返回可见时恢复地图。
     */
    protected fun resumeMapView() {
        // Runs on every resume and every unhide, so these view-model refreshes repeat each time
        // the page becomes visible.
        userInfoViewModel.setTargetUser("", true)
        visitorsViewModel.checkNew()

        userInfoPageViewModel.switchUser("", true)
        if (!mSceneHiddenFlag) {
            mapView?.onResume()
        }
        if (actionHolder == null) {
            actionHolder = UserInfoActionHolder(
                requireActivity(),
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
    }

    /**
     * 显示地区/图片 的弹窗
     */
    private fun showLocationDialog() {
        // Any other user's profile ignores the cover-fold action.
        if (!userInfoViewModel.isSelfUser()) {
            return
        }
        if (locationDialog == null) {
            locationDialog = LocationCoverDialog(
                requireContext(),
                locationDialogListener
            )
        }
        // A null coverType is passed as -1, and a location that was never shown is passed as an
        // empty string.
        locationDialog?.showLocationState(
            userInfoViewModel.coverType.value ?: -1,
            locationBinding?.tvLocation?.text?.toString() ?: ""
        )
        locationDialog?.show()
    }

    private fun pickImage() {
        PictureLauncher.INSTANCE.showPictureSourceDialog(
            requireActivity(),
            true,
            1024,
            1024,
            object : PictureLauncher.PictureCallback {
                // The string returned by the picker goes straight to updateUserCover; errors are
                // only logged.
                override fun onSuccess(result: String) {
                    userInfoViewModel.updateUserCover(result)
                }

                override fun onError(error: String) {
                    ChunkedLogger.errorDefaultTag("========onError.error:${error}")
                }
            })
    }


    /**
     * The spinner follows isLoading. Once the call finishes successfully the app main page opens,
     * and a response that is false or null also sends the userExit broadcast. For example, a
     * success with a null response gives isSwitch false, so the broadcast is sent.
     */
    private fun handleUserExitResponse(response: ResponseChangeData<Boolean>) {
        updateProgressView(response.isLoading)
        if (!response.isLoading && response.isSuccess) {
            val isSwitch: Boolean = response.response ?: false
            PageUtils.openAppMain(requireContext())
            if (!isSwitch) {
                val exit = Intent()
                exit.action = AppBroadcast.userExit
                AppGlobals.gContext.sendBroadcast(exit)
            }
        }
    }

    /**
     * 地图选中的地址修改。
     */
    protected fun updateLocation(latitude: Double, longitude: Double, location: String) {
        // Only the user's own profile can change its location; the value is saved in the view
        // model first and then drawn on the map.
        if (!userInfoViewModel.isSelfUser()) {
            return
        }
        userInfoViewModel.updateUserLocation(latitude, longitude, location)
        showLocationOnMap(latitude, longitude, location)
    }

    /**
     * 设置地图位置。
     */
    protected fun showLocationOnMap(latitude: Double, longitude: Double, location: String) {
        // A call made while the page is paused or hidden is dropped rather than queued; only a
        // later status update or another call draws the location again.
        if (!mResumedFlag || mSceneHiddenFlag) {
            return
        }
        if (locationBinding == null) {
            locationBinding = M11IncludeMapLocationBinding.inflate(layoutInflater)
        }
        locationBinding!!.tvLocation.text = location
        // The reused binding root is passed to the map together with the coordinates and the text.
        mapView?.onLocationSelected(locationBinding!!.root, latitude, longitude, location)
    }

    private fun handleLocationText(response: ResponseChangeData<String>) {
        updateProgressView(response.isLoading)
        // A finished failure returns here. While a load is still running, a null response returns
        // at the next line, so nothing is toasted until there is a value.
        if (!response.isLoading && !response.isSuccess) {
            return
        }
        val location = response.response ?: return
        // Empty strings are not toasted.
        if (!TextUtils.isEmpty(location)) {
            ToastUtils.showMessage(location)
        }
    }

    private fun handleUserStatus(response: UserStatusNetResponse) {
        // While paused or hidden, status updates are ignored completely, including the first-load
        // tab reset.
        if (!mResumedFlag || mSceneHiddenFlag) {
            return
        }
        // 设置地图位置
        val latitude = response.latitude ?: 0.0
        val longitude = response.longitude ?: 0.0
        val location: String = response.location ?: ""
        showLocationOnMap(latitude, longitude, location)
        // Later status updates only move the map.
        if (!firstLoad) {
            return
        }
        firstLoad = false
        if (response.createdDialogs < 1) {
            response.reads
        }
        // Runs once per fragment instance, so later refreshes keep whatever tab the user picked.
        userInfoPageViewModel.setTabIndex(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling these lets the lazy creation paths build fresh instances if they are reached
        // again.
        mapView?.onDestroy()
        mapView = null
        actionHolder = null
        loadingView?.dismiss()
        loadingView = null
        locationDialog?.dismiss()
        locationDialog = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            pauseMapView()
        } else {
            resumeMapView()
            // Unlike onResume, which sets the loading flag first, this path resumes the view
            // models before setting loading to true.
            userInfoViewModel.setLoading(true)
        }
    }

    override fun onPause() {
        super.onPause()
        pauseMapView()
    }


    override fun onResume() {
        super.onResume()
        // A hidden fragment skips this step, because onHiddenChanged(false) performs the same work
        // when it is shown.
        if (!mSceneHiddenFlag) {
            userInfoViewModel.setLoading(true)
            resumeMapView()

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*监听用户状态以设置地图位置*/
        userInfoViewModel.userStatusData.observe(viewLifecycleOwner, Observer { response: UserStatusNetResponse? ->
            response?.let { handleUserStatus(it) }
        })
        userInfoViewModel.followResultData.observe(viewLifecycleOwner, Observer { response: ResponseChangeData<String> ->
            handleLocationText(response)
        })
        userSwitchViewModel.status.observe(viewLifecycleOwner, Observer { response: ResponseChangeData<Boolean> ->
            handleUserExitResponse(response)
        })
    }

    /**
     * 进度更新。
     */
    fun updateProgressView(loading: Boolean) {
        // One loading view is created lazily and then shown or dismissed on each call.
        if (loadingView == null) {
            loadingView = TorvalixLoading(requireContext())
        }
        if (loading) {
            loadingView?.show()
        } else {
            loadingView?.dismiss()
        }
    }

    /**
     * 申请相机和媒体权限。
     */
    internal fun requestMediaPermissions(jump: Boolean) {
        val permissions: MutableList<String> = PermissionUtil.getMediaPermissions().toMutableList()
        // Camera is inserted ahead of the media permissions supplied by PermissionUtil, and
        // pickImage runs only if all of them are granted.
        permissions.add(0, Manifest.permission.CAMERA)
        PermissionRequester.with(this.requireContext())
            .permission(permissions)
            .request { _, allGranted ->
                if (allGranted) {
                    pickImage()
                }
            }
    }

    /**
     * 申请定位权限。
     */
    internal fun requestLocationPermissions(jump: Boolean) {
        // Coarse location is checked before fine. Each missing permission is requested with cover
        // set to false, and this method returns; the launchers call it again later, so
        // startLocation runs only once both are granted.
        if (!PermissionUtil.isPermissionGranted(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, jump, false)
            return
        }
        if (!PermissionUtil.isPermissionGranted(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, jump, false)
            return
        }
        mapView?.startLocation()
    }

    private fun requestPermission(permission: String, jump: Boolean, cover: Boolean) {
        // The first callback re-enters the matching request method. The second receives whether
        // the permission is permanently denied.
        PermissionUtil.checkPermissionStatus(requireActivity(), permission, {
            if (cover) {
                requestMediaPermissions(jump)
            } else {
                requestLocationPermissions(jump)
            }
        }) { permanentlyDenied: Boolean ->
            coverRequestFlag = cover
            // Not permanently denied brings up the system dialog. Permanently denied on a first
            // attempt, with jump false, opens settings. Permanently denied after returning from
            // settings, with jump true, shows only the error toast.
            if (!permanentlyDenied) {
                permissionLauncher.launch(permission)
            } else if (!jump) {
                // 权限被拒绝，跳转到设置页面
                settingsLauncher.launch(
                    NotificationIntents.settingsIntent(requireContext())
                )
            } else {
                ToastUtils.showMessageRes(R.string.error_permission_denied)
            }
        }
    }
}
