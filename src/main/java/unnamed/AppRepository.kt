/*
 * Wraps AppApi for the app's start calls. Only app init builds its own request, from stored
 * preferences, the device and the locale. The dialog intro, user init and exit calls pass straight
 * through.
 */
package unnamed

import android.os.Build
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.user.AppInitRequest
import co.torvalix.lib.common.v2.bean.user.AppInitResponse
import co.torvalix.lib.common.v2.bean.user.DialogIntro
import co.torvalix.lib.common.v2.bean.user.UserInitResponse
import java.util.Locale
import java.util.TimeZone

/**
 * App start requests (AppInitialViewModel, UserInitialViewModel and their subclasses).
 */
class AppRepository(private val api: AppApi) {

    /**
     * Sends what the app knows of itself and its user (AppInitRequest); the answer carries the token,
     * user hash, study languages, defaults and the versions handleAppInit checks.
     */
    suspend fun getAppInitStatus(): NetDataResponse<AppInitResponse> {
        val context = AppGlobals.gContext
        val metrics = context.resources.displayMetrics
        val request = AppInitRequest()
        // A user with no stored hash sends an empty string rather than null.
        request.user = AppGlobals.userPre.userHash ?: ""
        request.session_idx = AppGlobals.appPre.appSessionIndex
        request.app_ver = NotificationIntents.getVersionName(context)
        request.app_build = NotificationIntents.getBuildCode(context)
        request.os_ver = Build.VERSION.RELEASE ?: ""
        request.device_model = Build.MODEL ?: ""
        request.device_name = Build.DEVICE ?: ""
        // The width and height come from the current display metrics, so they follow the
        // orientation at the moment of the call.
        request.scr_width = metrics.widthPixels
        request.scr_height = metrics.heightPixels
        // rawOffset is in milliseconds, so dividing by 60000 gives minutes: UTC+8 gives 28800000 /
        // 60000 = 480. rawOffset leaves out daylight saving.
        request.timezone = TimeZone.getDefault().rawOffset / 60000
        // Only the default locale's language code is sent, as a one-element list such as ["en"].
        request.lang_pref = listOf(Locale.getDefault().language)
        return api.appInit(request)
    }

    suspend fun getDialogIntro(lang: String): NetDataResponse<DialogIntro> {
        return api.getDialogIntro(lang)
    }

    suspend fun fetchUserInit(): NetDataResponse<UserInitResponse> {
        return api.getUserInit()
    }

    suspend fun exitApp(): NetResponse {
        return api.exitApp()
    }
}
