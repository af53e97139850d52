/*
 * Turns push and in-app message payloads (NoticeActionData) into navigation. handleNotice only
 * reacts to type 101 messages whose jsType is 3, opening their url as a web page. handleAction
 * switches on data.type. Some branches build a RouteIntent that is navigated once at the end.
 * Others open pages directly through PageUtils or AppWebNavigator, send broadcasts or set global
 * state. Missing string fields become empty strings and a missing line becomes 0, so the route
 * builders never receive null.
 */
package co.torvalix.lib.common.v2.assist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import unnamed.AppUrls
import unnamed.AppWebNavigator
import unnamed.ChunkedLogger
import unnamed.NotificationIntents
import unnamed.RouteNavigator
import unnamed.ServerUrls

/**
 * 推送、站内消息跳转
 */
object NoticeActionManage {


    /**
     * Returns early unless type is 101 and jsType is set. jsType 1 and 2 do nothing, and 3 opens
     * the url with an empty title only when the url is non-null. Any other jsType is ignored.
     */
    fun handleNotice(activity: AppCompatActivity, noticeData: NoticeActionData) {
        val type = noticeData.type
        if (type != 101) return
        if (noticeData.jsType == null) return

        val jsType = noticeData.jsType

        when {
            jsType == null || jsType == 1 -> {}
            jsType == null || jsType == 2 -> {}
            jsType == 3 -> {
                val url = noticeData.url
                if (url != null) {
                    AppWebNavigator.openWebPage(activity, url, "")
                }
            }
        }
    }

    /**
     * 处理通知消息跳转
     */
    fun handleAction(activity: Activity, data: NoticeActionData?) {
        ChunkedLogger.error("NoticeActionManage", "===:data-> $data")
        data ?: return
        // Stays null for branches that open a page or send a broadcast themselves. Only a non-null
        // value is handed to navigate after the switch.
        var routeIntent: RouteIntent? = null
        val dialog: String = data.dialog ?: ""
        when (data.type) {
            // The inner when matches none of 4, 6, 7 or 8 for type 1, so inAction stays 1. For
            // example, type 1 with comment1 "p" yields dialogDetailIntent(dialog, 1, "p", "").
            1 -> {
                val parentHash: String = data.comment1 ?: ""
                val replayHash: String = data.comment2 ?: ""
                var inAction = data.type
                when (inAction) {
                    4 -> {
                        inAction = 10
                    }

                    6, 7 -> {
                        inAction = 1
                    }

                    8 -> {
                        inAction = 30
                    }
                }
                ChunkedLogger.error(
                    "NoticeActionManage",
                    "parentHash $parentHash replayHash " +
                            "$replayHash inAction $inAction dialogHash$dialog"
                )
                routeIntent = RouteIntents.dialogDetailIntent(
                    dialog, inAction,
                    parentHash, replayHash
                )
            }

            // inAction is remapped per type: 4 becomes 10, 5 stays 5, 6 and 7 become 1, and 8
            // becomes 30. For example, type 8 with a null comment2 yields
            // dialogDetailIntent(dialog, 30, comment1 or "", "").
            4, 5, 6, 7, 8 -> {
                val parentHash: String = data.comment1 ?: ""
                val replayHash: String = data.comment2 ?: ""
                var inAction = data.type
                when (inAction) {
                    4 -> {
                        inAction = 10
                    }

                    6, 7 -> {
                        inAction = 1
                    }

                    8 -> {
                        inAction = 30
                    }
                }
                ChunkedLogger.error(
                    "NoticeActionManage", "parentHash $parentHash replayHash " +
                            "$replayHash inAction $inAction dialogHash$dialog"
                )
                routeIntent = RouteIntents.dialogDetailIntent(
                    dialog, inAction,
                    parentHash, replayHash
                )
            }

            // All five types open the same translation detail. The line number falls back to 0
            // when absent.
            11, 12, 13, 14, 15 -> {
                val lang: String = data.transLang ?: ""
                val line: Int = data.line ?: 0
                routeIntent = RouteIntents.transDetailIntent(dialog, lang, line)
            }

            20 -> {
                val topicHash: String = data.topic ?: ""
                routeIntent = RouteIntents.issueDetailIntent(topicHash)
            }

            21 -> {
                val topicHash: String = data.topic ?: ""
                val langCn: String = data.lang ?: ""
                routeIntent = RouteIntents.topicDetailIntent(topicHash, langCn)
            }

            30 -> {
                AppBroadcast.sendBroadcast4ContributeShowPage()
                PageUtils.openAppMain(activity)
            }

            // Types 31 to 34 select contribute list index 0 to 3 in order.
            31 -> {
                routeIntent = RouteIntents.contributeListIntent(0)
            }

            32 -> {
                routeIntent = RouteIntents.contributeListIntent(1)
            }

            33 -> {
                routeIntent = RouteIntents.contributeListIntent(2)
            }

            34 -> {
                routeIntent = RouteIntents.contributeListIntent(3)
            }

            38 -> {
                val lang: String = data.lang ?: ""
                routeIntent = RouteIntents.contributePatronIntent(lang)
            }

            50 -> {
                val userHash: String = data.user ?: ""
                PageUtils.openFinalInfo(userHash)
            }

            51 -> {
                // When no chat holder is set, this type does nothing.
                val chatHolder = AppGlobals.chatHolder
                chatHolder?.sendMessage(activity, data.user ?: "")
            }

            52 -> {
                // Unlike type 56, this passes an explicit open type of 1 to openChatTeam.
                val openTeamType = 1
                val userHash: String = data.user ?: ""
                val langData: String = data.lang ?: ""
                PageUtils.openChatTeam(
                    activity, userHash, langData, openTeamType
                )
            }

            53 -> {
                PageUtils.openTeamManager(activity, data.lang ?: "")
            }

            54 -> {
                PageUtils.openAppMain(activity)
            }

            56 -> {
                val userHash: String = data.user ?: ""
                val lang: String = data.lang ?: ""
                PageUtils.openChatTeam(
                    activity, userHash, lang
                )
            }

            // Types 61 and 62 both open dialog detail with action 100. Type 62 also passes
            // comment1.
            61 -> {
                routeIntent = RouteIntents.dialogDetailIntent(
                    dialog, 100
                )
            }

            62 -> {
                val comment1: String = data.comment1 ?: ""
                routeIntent = RouteIntents.dialogDetailIntent(
                    dialog, 100, comment1
                )
            }

            // Only sets the global main-state flag. No page is opened.
            63 -> {
                AppGlobals.mainState = true
            }

            81 -> {
                val webPath: String = data.url ?: ""
                AppWebNavigator.openWebPage(activity, webPath, "")
            }

            57 ->{
                PageUtils.openCaptainCallDetail(activity,data.call)
            }

            58 ->{//去设置使用语言
                // The language page opens only inside the innermost callback, after the login and
                // user-name requirements pass. nativeLang is read at that moment, not when the
                // notice arrives.
                LoginUtils.requireLogin {
                    LoginUtils.requireUserName {
                        val lmine = AppGlobals.userPre.nativeLang
                        PageUtils.openChooseNativeLang(activity,lmine)
                    }
                }
            }
            59 ->{
                AppBroadcast.sendBroadcast4NoticeMessageShowPage()
                PageUtils.openAppMain(activity)
            }

            91 -> {
                RouteIntents.feedbackIntent()
                PageUtils.openSupport(activity)
            }

            92 -> {//个人资料页
                routeIntent = RouteIntents.userSettingIntent(1)
            }
            96 -> {//充值
                PageUtils.openRecharge(activity,  RechargeCallback())
            }

            93 ->{
                PageUtils.openPointCenter()
            }
            97 -> {//打开原生(app)其他页面
                openAppPage(activity)
            }

            98 -> {
                // 按路由拼出完整地址后打开网页
                val webPath = data.route ?: ""
                val h = AppUrls.getApiRouteUrl(webPath, data.localFrom)
                val webTitle: String = data.title ?: ""
                AppWebNavigator.openWebPage(activity, h, webTitle)
            }

            99 -> {//打开页面
                val webPath: String = data.url ?: ""
                val webTitle: String = data.title ?: ""
                AppWebNavigator.openWebPage(
                    activity, webPath,
                    webTitle
                )
            }

            -100 -> {
                val userHash: String = data.user ?: ""
                routeIntent = RouteIntents.bindReferralIntent(userHash)
            }

            else -> {
                // Unknown types open nothing. Instead they send a debug notice that names the
                // type.
                AppEventUtils.sendDebugNotice(
                    "不支持的跳转类型，type=" + data.type, "不支持的跳转类型，type=" + data.type
                )
            }
        }
        // The single exit point for every branch that built a route.
        if (routeIntent != null) {
            navigate(activity, routeIntent)
        }

    }

    /**
     * GLOBAL builds open the app by its process name. Other builds send an ACTION_VIEW intent for
     * ServerUrls' web url, and startActivity throws ActivityNotFoundException if nothing can
     * handle it.
     */
    fun openAppPage(context: Activity) {
        if (AppConfig.appType == AppConfig.AppType.GLOBAL) {
            NotificationIntents.openApp(context, context.applicationInfo.processName)
        }else{
            val intent =  Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(
                ServerUrls.INSTANCE.webUrl)
            context.startActivity(intent)
        }
    }

    /**
     * 页面跳转封装
     */
    private fun navigate(activity: Activity, intent: RouteIntent) {
        // The route path picks the destination, and extras are attached only when the RouteIntent
        // carries them. Navigation runs from the given activity with -1 as its second argument.
        val postcard = RouteNavigator.getInstance().build(intent.path)
        val finalPostcard = if (intent.extras != null) {
            postcard.with(intent.extras)
        } else {
            postcard
        }
        finalPostcard.navigation(activity, -1)
    }

    class RechargeCallback : IRechargeViewHolder.RechargeListener {
        override fun onRechargeSucceeded() {
        }

        override fun onRechargeFailed() {
        }
    }
}
