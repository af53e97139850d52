/*
 * Lets the user pick, preview and upload a new profile avatar. When user info arrives, the avatar
 * is shown from a cached file if one exists, else from two URLs built from stored data. Tapping
 * change asks for camera and media permissions, then opens a picture source sheet whose result
 * fills localPath and enables save. Save calls the view model's updateAvatar with this activity's
 * string as a tag, and only results carrying that tag end the loading state or finish the screen.
 */
package co.torvalix.user.v2.ui.setting

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import co.torvalix.lib.common.picture.PictureLauncher
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UpdateInfoChangeData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.util.PictureUtil
import co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSettingInfoAvatarBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import unnamed.AvatarCache
import unnamed.AppUrls
import unnamed.ChunkedLogger
import unnamed.NotificationIntents
import unnamed.PermissionRequester

@AndroidEntryPoint
class SettingAvatarActivity : Hilt_SettingAvatarActivity<M11FragmentSettingInfoAvatarBinding>() {
    private val viewModel: SettingViewModel by viewModels()
    /**
     * Stays empty until the picture callback succeeds; save does nothing while it is empty.
     */
    private var localPath = ""
    private val logTag = "SettingAvatarActivity"

    override fun getViewBinding() =
        M11FragmentSettingInfoAvatarBinding.inflate(layoutInflater)

    override fun setupViews() {
        mBinding.includeTopBar.tvTopTitle.text = getString(R.string.info_photo_title)
        mBinding.mfsiaTvSave.setOnClickListener(clickListener)
        mBinding.tvChange.setOnClickListener(clickListener)
        // Save is enabled only in cropAvatar's success callback, so no upload can start before a
        // picture is picked.
        mBinding.mfsiaTvSave.isEnabled = false
    }

    override fun initialized() {
        viewModel.userInfo.observe(this) {

            //加载本地缓存
            val path = AvatarCache.getCachedPath(it.hash)
            // A missing file has length 0, so a stale cached path falls through to the network
            // URLs.
            if (!TextUtils.isEmpty(path) && File(path).length() > 0) {
                showAvatar(path)
            } else {

                //主动查询下用户头像对象
                val avatar = AppGlobals.userPre.selfUserAvatarData
                // The stored time is set on the avatar object before it is passed to
                // AppUrls.getAvatarUrl.
                avatar.timestamp = AppGlobals.userPre.userAvatarTime
                val simpleUser = SimpleUserNetResponse("")
                simpleUser.imgThumb = it.imgThumb
                // The second URL becomes retryPath, which showAvatar puts in the option's
                // thumbUrl.
                showAvatar(
                    AppUrls.getUserAvatarUrl(simpleUser),
                    AppUrls.getAvatarUrl(avatar)
                )
            }
        }

        viewModel.updateResult.observe(this) {
            onUpdateInfoChanged(it)
        }
    }

    private val clickListener = View.OnClickListener {
        onViewClicked(it)
    }

    @SuppressLint("NonConstantResourceId")
    private fun onViewClicked(view: View?) {
        when (view?.id) {
            R.id.mfsia_tv_save -> {
                ChunkedLogger.error(logTag, "mLocalPath $localPath")
                if (!TextUtils.isEmpty(localPath)) {
                    // The activity's toString() is the tag that onUpdateInfoChanged matches
                    // against the result.
                    viewModel.updateAvatar(this.toString(), localPath)
                    updataLoadingStatus(true)
                }
            }
            R.id.tv_change -> {
                requestCameraPermission()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestCameraPermission() {
        ChunkedLogger.error(logTag, "Build.VERSION.SDK_INT ${Build.VERSION.SDK_INT}")
        // A mutable copy is needed so CAMERA can be put first, ahead of the media permissions.
        val pm = PermissionUtil.getMediaPermissions().toMutableList()
        pm.add(0, Manifest.permission.CAMERA) //需要相机
        PermissionRequester.with(this)
            .permission(pm)
            .request { _, allGranted ->
                if (allGranted) {
                    cropAvatar()
                } else {
                    // If any one permission is denied, this path runs instead of the picture
                    // sheet.
                    launchGalleryPicker()
                }
            }
    }

    private fun onUpdateInfoChanged(data: UpdateInfoChangeData) {
        // Results tagged by another caller return early and leave the loading state as it is.
        if (data.tag != this.toString()) return
        updataLoadingStatus(false)
        // A failed update clears the loading state but keeps the screen open.
        if (!data.isSuccess) return
        onSuccessFinish()
    }

    @SuppressLint("MissingPermission")
    private fun launchGalleryPicker() {
        try {
            val intent = NotificationIntents.settingsIntent(this)
            // Request code 99; any exception from building or starting the intent is swallowed, so
            // the screen stays as it is.
            startActivityForResult(intent, 99)
        } catch (ex: Throwable) {
            // Игнорируем ошибку запуска настроек
        }
    }

    @SuppressLint("MissingPermission", "NotifyDataSetChanged", "CheckResult")
    private fun cropAvatar() {
        val callback = object : PictureLauncher.PictureCallback {
            override fun onSuccess(result: String) {
                ChunkedLogger.error(logTag, "mLocalPath $localPath")
                // The log above prints the previous path, since it runs before this assignment.
                localPath = result
                showAvatar(localPath)
                mBinding.mfsiaTvSave.isEnabled = true
            }

            override fun onError(error: String) {
                ChunkedLogger.errorDefaultTag("========onError.error:$error")
            }
        }
        // Requests an 800 by 800 result and previews into ivImg.
        PictureLauncher.INSTANCE.showPictureSourceSheet(
            this, mBinding.ivImg,
            true, 800, 800, callback
        )
    }

    fun showAvatar(path: String, retryPath: String = "") {
        ChunkedLogger.error(logTag, "paht:$path")
        ChunkedLogger.error(logTag, "retryPath:$retryPath")
        val option = PictureUtil.createOption(path, 2)
        option.thumbUrl = retryPath
        // The cache is skipped so that a newly picked file at a reused path still shows.
        option.skipCache = true
        PictureUtil.loadPicture(this, mBinding.ivImg, option)
    }
}
