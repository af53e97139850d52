/*
 * Builds navigation targets, each pairing a fixed path with optional Bundle extras, for
 * BaseRootFragment.startRouterActivity to hand to the router. Most functions wrap one Serializable
 * object under ENTER_DATA through buildDataIntent, some send no extras at all, and
 * issueDetailIntent sends plain text under ENTER_TEXT. homeMainIntent instead returns an explicit
 * Intent for AppMainActivity. A receiving screen has to read the same key the builder wrote.
 */
package co.torvalix.lib.common.v2.ui.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ContributeTaskSkipData
import co.torvalix.lib.common.v2.bean.common.DialogDetailSkipData
import co.torvalix.lib.common.v2.bean.common.FollowListSkipData
import co.torvalix.lib.common.v2.bean.common.HashSkipData
import co.torvalix.lib.common.v2.bean.common.LoginSkipData
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.common.TopicDetailSkipData
import co.torvalix.lib.common.v2.bean.common.TranslationDetailSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import java.io.Serializable

/**
 * 路由意图生成
 */

object RouteIntents {

    fun appWelcomeIntent(): RouteIntent {
        return RouteIntent("/v2_user/welcome/a")
    }

    fun createDialogIntent(): RouteIntent {
        return RouteIntent("/v2_dialog/create/a")
    }

    fun dialogDetailIntent(
        dialogHash: String,
        play: Int = 0,
        parentHash: String = "",
        replayHash: String = "",
        showAnim: Boolean = true,
        currentPosition: Long = 0,
        lang: String = "",
        playListHash: String = ""
    ): RouteIntent {
        // Only the hash and play go through the constructor; the other arguments are always
        // assigned as properties afterwards, even when they keep the defaults declared here.
        return buildDataIntent(
            "/v2_dialog/detail/new/a", DialogDetailSkipData(dialogHash, play).apply {
                this.parentHash = parentHash
                this.replayHash = replayHash
                this.showActivityAnim = showAnim
                this.currentPosition = currentPosition
                this.lang = lang
                this.playListHash = playListHash
            }
        )
    }

    fun dialogLikedUserIntent(
        dialogHash: String, reaction: Int = -1, likedCount: Int = 0,
        showFolder: Boolean = true
    ): RouteIntent {
        // The reaction defaults to -1, and likedCount is stored in count after construction.
        return buildDataIntent(
            "/v2_dialog/liked/dialog/a", HashSkipData(
                dialogHash, reaction, showFolder
            ).apply {
                count = likedCount
            }
        )
    }

    fun dialogPatronsUserIntent(dialogHash: String, sponsors: Int = 0): RouteIntent {
        // Only the hash goes to the constructor; the sponsor total is stored in count, the same
        // field the liked-user targets use for their like totals.
        return buildDataIntent(
            "/v2_dialog/patrons/dialog/a", HashSkipData(
                dialogHash
            ).apply {
                count = sponsors
            }
        )
    }

    fun commentLikedUserIntent(
        commentHash: String, reaction: Boolean = false, likedCount: Int = 0,
        showFolder: Boolean = true
    ): RouteIntent {
        // The Boolean reaction becomes the Int form that dialogLikedUserIntent takes: true gives
        // 1, false gives -1.
        return buildDataIntent(
            "/v2_dialog/liked/comment/a", HashSkipData(
                commentHash, if (reaction) 1 else -1, showFolder
            ).apply {
                count = likedCount
            }
        )
    }

    fun issueDetailIntent(issueHash: String): RouteIntent {
        // Unlike most targets, the hash travels as a String under ENTER_TEXT, so the receiver must
        // read that key and not ENTER_DATA.
        return buildTextIntent("/v2_dialog/issue/a", issueHash)
    }

    fun commentPatronsUserIntent(commentHash: String, sponsors: Int = 0): RouteIntent {
        return buildDataIntent(
            "/v2_dialog/patrons/comment/a", HashSkipData(
                commentHash
            ).apply {
                count = sponsors
            }
        )
    }

    fun reviewListIntent(): RouteIntent {
        return RouteIntent("/v2_dialog/review/a")
    }

    fun contributeListIntent(
        contentCount: Int, nextTrail: String = "",
        lang: String = ""
    ): RouteIntent {

        // An empty lang falls back to the user's native language from AppGlobals.userPre; for
        // example, lang = "" sends nativeLang, while lang = "fr" is passed through unchanged.
        return buildDataIntent(
            "/v2_dialog/contribute/list/a", ContributeTaskSkipData(
                contentCount, nextTrail,
                if (TextUtils.isEmpty(lang)) AppGlobals.userPre.nativeLang else lang
            )
        )
    }

    fun contributePatronIntent(lang: String): RouteIntent {
        // The bare String is itself the Serializable payload under ENTER_DATA.
        return buildDataIntent("/v2_dialog/contribute/patron/a", lang)
    }


    fun topicDetailIntent(topicHash: String, lang: String): RouteIntent {
        return buildDataIntent(
            "/v2_dialog/topic/a", TopicDetailSkipData(topicHash, lang)
        )
    }

    fun transDetailIntent(
        dialogHash: String, toLang: String,
        status: Int = 0
    ): RouteIntent {
        return buildDataIntent(
            "/v2_dialog/trans/a", TranslationDetailSkipData(
                dialogHash, toLang, status
            )
        )
    }


    fun shareDialogToChatIntent(skipData: ShareDialogCommonSkipData): RouteIntent {
        return buildDataIntent("/v2_dialog/shareToChat/a", skipData)
    }

    fun userFollowInfoIntent(
        userHash: String,
        isFollow: Boolean
    ): RouteIntent {
        return buildDataIntent("/v2_user/follow/a", FollowListSkipData(userHash, isFollow))
    }

    fun bindReferralIntent(userHash: String): RouteIntent {
        // As with contributePatronIntent, the hash String is the whole payload.
        return buildDataIntent("/v2_user/referral/bind/a", userHash)
    }

    fun referralIntent(): RouteIntent {
        return RouteIntent("/v2_user/referral/a")
    }

    /**
     * 用户登录页
     */
    fun userLoginIntent(page: Int = 0, outSideWay: Boolean = false): RouteIntent {
        return buildDataIntent(
            "/v2_final/user/login/a",
            LoginSkipData(page, outSideWay)
        )
    }


    fun feedbackIntent(): RouteIntent {
        return RouteIntent("/v2_user/feedback/a")
    }

    fun userSecurityIntent(page: Int = 0): RouteIntent {
        // The Int is boxed into a Serializable Integer under ENTER_DATA rather than stored as an
        // int extra, so the receiver must read it as a serializable value.
        return buildDataIntent("/v2_final/user/security/a", page)
    }

    fun userSettingIntent(index: Int): RouteIntent {
        // Boxed the same way as userSecurityIntent, but index has no default value here.
        return buildDataIntent("/v2_user/setting/a", index)
    }

    fun userSettingStudyIntent(): RouteIntent {
        return RouteIntent("/v2_user/setting/study/a")
    }

    fun userBindSocialIntent(account: Int): RouteIntent {
        // The account Int travels boxed under ENTER_DATA, like the page in userSecurityIntent.
        return buildDataIntent("/v2_final/bind/social/a", account)
    }

    fun userWalletWithdrawIntent(accountTypeInt: Int): RouteIntent {
        return buildDataIntent("/v2_user/wallet/withdraw/a", accountTypeInt)
    }


    fun homeMainIntent(): Intent {
        // Returns a plain Intent, not a RouteIntent, so it is started directly rather than through
        // startRouterActivity; it is built from AppGlobals.gContext and so needs no fragment.
        return Intent(AppGlobals.gContext, AppMainActivity::class.java)
    }

    /**
     * 构建带有数据对象的意图
     * 用于传递各种业务数据对象（如各种SkipData类）
     *
     * @param path 路由路径
     * @param serializable 需要传递的序列化数据对象
     * @return 构建好的RouteIntent对象
     */
    private fun buildDataIntent(path: String, serializable: Serializable?): RouteIntent {
        // A Bundle is always created, even when serializable is null; the key then maps to null,
        // so the presence of the key does not prove that data was sent.
        return RouteIntent(path).apply {
            extras = Bundle().apply {
                putSerializable("ENTER_DATA", serializable)
            }
        }
    }


    /**
     * 构建带有index 对象的意图
     * @param path 路由路径
     * @param index
     * @return RouteIntent
     */
    private fun buildIndexIntent(path: String, index: Int): RouteIntent {
        return RouteIntent(path).apply {
            extras = Bundle().apply {
                putInt("ENTER_INDEX", index)
            }
        }
    }


    private fun buildTextIntent(path: String, text: String):RouteIntent{
        // This is the only builder that uses ENTER_TEXT, and issueDetailIntent is its caller.
        return RouteIntent(path).apply {
            extras =  Bundle().apply {
                putString("ENTER_TEXT", text)
            }
        }
    }
}
