package unnamed

import android.app.Application
import com.baidu.mapapi.SDKInitializer

/**
 * Sets up the map SDK of the China profile screens. It runs at app start and again when the user
 * agrees to the privacy terms (EventNames.clickAgreementKey); before that agreement it does nothing.
 */
object MapInitializer {
    fun init(application: Application) {
        if (!PrivacyPrefs.isPrivacyInitialized()) return
        SDKInitializer.setAgreePrivacy(application, true)
        SDKInitializer.initialize(application)
    }
}
