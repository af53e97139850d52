/*
 * Handles a URI that launches this activity and picks one action from the URI path before always
 * finishing. "/vip/alipay" may first ask the view model to validate the VIP state, and "/cc" opens
 * a chat page. Any other path, or no URI at all, is turned into a NoticeActionData and passed to
 * handleNoticeAction. Each branch returns early so that finishAct runs only once.
 */
package co.torvalix.lib.common.v2.ui.common

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.viewmodel.common.WebOpenVideoModel
import unnamed.Logger2

class WebOpenActivity : Hilt_WebOpenActivity() {
    private val tag = "WebOpenActivity"

    /**
     * Path "/ref" with a non-empty "u" gives type -100 carrying user. Any other path with a
     * non-empty "d" gives type 1 carrying dialog, so "/x?d=abc" yields dialog "abc". A null URI or
     * an empty parameter yields null.
     */
    private fun parseActionData(uriData: Uri?): NoticeActionData? {
        return uriData?.run {
            // A null path is treated as empty, so it falls to the "d" branch.
            when (path ?: "") {
                "/ref" -> {
                    val u = getQueryParameter("u")
                    if (!TextUtils.isEmpty(u)) {
                        NoticeActionData(-100).apply {
                            user = u
                        }
                    } else null
                }
                else -> {
                    val d = getQueryParameter("d")
                    if (!TextUtils.isEmpty(d)) {
                        NoticeActionData(1).apply {
                            dialog = d
                        }
                    } else null
                }
            }
        }
    }

    private fun getVideoModel(videoModel: Lazy<WebOpenVideoModel>) = videoModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uriData: Uri? = intent?.data
        Logger2.error(tag, "uriData $uriData")
        Logger2.error(tag, "uriData ${uriData?.path}")
        // viewModels() is lazy, so the view model is created only when getVideoModel reads it,
        // which happens on the code "10000" path alone.
        val videoModel: Lazy<WebOpenVideoModel> = viewModels()
        fun finishAct() = finish()
        if (uriData != null && uriData.path != null) {
            when (uriData.path) {
                "/vip/alipay" -> {
                    val code = uriData.getQueryParameter("code") ?: ""
                    Logger2.error(tag, "uriData code $code")
                    Logger2.error(tag, "uriData code ${code == "10000"}")
                    // Only code "10000" waits for userVipValidate(6) to call back before finishing; any
                    // other code finishes at once.
                    if (code == "10000") {
                        getVideoModel(videoModel)
                            .userVipValidate(6) {
                                finishAct()
                            }
                    } else finishAct()
                    // Returning here skips the trailing finishAct, so the activity stays open
                    // until the validation callback runs.
                    return
                }

                "/cc" -> {
                    val c = uriData.getQueryParameter("c") ?: ""
                    val l = uriData.getQueryParameter("l") ?: ""
                    PageUtils.openChatTeam(this, c, l)
                    finishAct()
                    return
                }
            }
        }
        // A null URI also reaches here, and handleNoticeAction then receives null.
        handleNoticeAction(parseActionData(uriData))
        finishAct()
    }
}
