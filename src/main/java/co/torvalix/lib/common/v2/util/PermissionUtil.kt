/*
 * Wraps Android permission checks and requests. Grant checks go through ContextCompat or
 * PermissionRequester, and notifications are checked through NotificationManagerCompat.
 * checkPermissionStatus combines three things to sort a missing permission into first request,
 * rationale case or permanent denial: the grant state, the rationale query and a first-request
 * flag kept per permission in preferences.
 */
package co.torvalix.lib.common.v2.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.v2.runSafely
import unnamed.PermissionRequester
import unnamed.PreferenceHelper

object PermissionUtil {

    // 媒体权限列表
    private val mediaPermissions = arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    /**
     * 检查媒体权限
     */
    fun hasMediaPermissions(context: Context): Boolean {
        return PermissionRequester.isGranted(context, mediaPermissions)
    }

    /**
     * 检查特定权限是否已授予
     * @param context 上下文
     * @param permission 权限字符串
     * @return 权限是否已授予
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }


    fun hasCameraPermission(context: Context): Boolean {
        return isPermissionGranted(context, Manifest.permission.CAMERA)
    }

    /**
     * 检查应用是否拥有通知权限
     * @param context 上下文
     * @return 是否有通知权限
     */
    fun checkNotification(context: Context): Boolean {
        // result is set only inside the block, so the method returns false unless
        // areNotificationsEnabled runs and returns true.
        var result = false
        runSafely {
            // 使用系统服务检查通知权限
            val notificationManager = NotificationManagerCompat.from(context)
            result = notificationManager.areNotificationsEnabled()
        }
        return result
    }


    /**
     * 检查录音权限
     */
    fun hasRecordAudioPermission(context: Context): Boolean {
        return isPermissionGranted(context, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 请求媒体权限
     * @param context 上下文
     * @param allGrantedRun 全部授权后回调
     */
    fun requestSdCardPermission(context: Context, allGrantedRun: () -> Unit = {}) {
        // Only a full grant triggers allGrantedRun; if any of the three permissions is denied,
        // nothing happens.
        PermissionRequester.with(context).permission(mediaPermissions).request { permissions, allGranted ->
            if (allGranted) {
                allGrantedRun()
            }
        }
    }


    /**
     * 获取媒体权限列表
     * @return 媒体权限列表
     */
    fun getMediaPermissions(): Array<String> {
        // This returns the shared array itself, so writing to it changes the set that the other
        // methods check and request.
        return mediaPermissions
    }

    /**
     * 检查特定权限状态
     * @param context Activity上下文
     * @param permission 权限字符串
     * @param allowBlock 授权后回调
     * @param deniedBlock 拒绝后回调，参数表示是否永久拒绝
     */
    fun checkPermissionStatus(context: FragmentActivity, permission: String, allowBlock: () -> Unit = {}, deniedBlock: (Boolean) -> Unit = {}) {
        val jgPermission = PreferenceHelper(context, "file_permission")
        // The flag defaults to true for a permission that was never written to the file_permission
        // preferences.
        val isFirstRequest = jgPermission.getBoolean(permission, true)
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, permission)

        // The order matters. Before the first request the rationale query returns false, so
        // without the first-request branch a never-asked permission would be reported as
        // permanently denied; the flag is cleared so that later calls fall through to the
        // rationale test.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            // 权限已授予
            allowBlock.invoke()
        } else if (isFirstRequest) {
            // 第一次请求
            jgPermission.putBoolean(permission, false)
            deniedBlock.invoke(false)
        } else if (shouldShowRationale) {
            // 应该显示权限说明
            deniedBlock.invoke(false)
        } else {
            // 权限被永久拒绝
            deniedBlock.invoke(true)
        }
    }

}
