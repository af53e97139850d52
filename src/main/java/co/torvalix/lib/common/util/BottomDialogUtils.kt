/*
 * Shows the app's bottom sheets and dialogs: each function builds one dialog from the caller's
 * data and callbacks, then hands it to the activity's support fragment manager under a fixed tag.
 * Results come back only through the lambdas or listener objects passed in, which the dialogs
 * invoke later. A few entry points add gating first. Two read boolean flags from the default MMKV
 * store to skip a dialog or confirm it at once, and two look up an existing fragment by tag before
 * showing. The language picker builds and collation-sorts its list before display, and
 * showRecharge delegates to a recharge holder taken from AppGlobals instead of creating a
 * fragment.
 */
package co.torvalix.lib.common.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.enums.AIOptions
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.WordMining
import co.torvalix.lib.common.v2.bean.dialog.Reactions
import co.torvalix.lib.common.v2.bean.common.UserFeelingBean
import co.torvalix.lib.common.v2.bean.media.SpeechLangData
import co.torvalix.lib.common.v2.bean.message.UserCallOpponent
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.dialog.CaptainCallRulesDialog
import co.torvalix.lib.common.v2.ui.dialog.SetCaptainCallPriceDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.AiBoartOptionsDrawerSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.BeautyBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CallApplySuccessBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CallDurationBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CaptainCanSetPriceBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CaptainOkBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesBottomSheet
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesFeelingsBottomSheet
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.ComposeBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.DialogVocabBottomSheet
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.DrawerComposeBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.FirtstTimeFreeBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.FullAboutHistoryBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.FullCallingOperateBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.InputMsgBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.OnGoingShowWaitList
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PartonBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.ReportBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.RewardBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.SelectFeelingTransBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.SetStandbyTimeBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.ShareUrlBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.WaitingOnYourReview
import co.torvalix.lib.common.v2.ui.dialog.dialog.create.LangSelectDialog
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

import com.tencent.mmkv.MMKV

import java.text.Collator
import java.util.Locale

import unnamed.CrewNameFormatter
import unnamed.LanguagePickerDialog
import unnamed.ChunkedLogger

/**
 * Holds no state of its own; the only values that outlive a call are the MMKV flags read or
 * written in showStartReview and showCallOnceTips.
 */
public object BottomDialogUtils {

    public fun showSetStandbyTime(
        activity: BaseRootActivity,
        onSuccess: (status: String, seconds: Long) -> Unit,
        onDismiss: () -> Unit = {},
    ) {
        // Shown without first looking up an existing fragment under this tag, so each call adds
        // another sheet.
        SetStandbyTimeBottomSheetDialog(activity, onSuccess, onDismiss)
            .show(activity.supportFragmentManager, "SetStandbyTimeBottomSheetDialog")
    }

    public fun showShareUrl(
        activity: BaseRootActivity,
        url: String,
        isCrew: Boolean,
        userInfo: UserInfoNetResponse,
    ) {
        ShareUrlBottomSheetDialog(activity, url, isCrew, userInfo)
            .show(activity.supportFragmentManager, "ShareUrlBottomSheetDialog")
    }

    public fun showStartReview(
        activity: FragmentActivity,
        words: List<String>,
        onBtnClick: () -> Unit,
    ) {
        // The sheet is skipped once the "show_start_review" key is true; a missing key reads as
        // false, so it shows. This function only reads the flag and never sets it, so the sheet
        // keeps appearing until that key is stored as true.
        if (MMKV.defaultMMKV().decodeBool("show_start_review", false)) {
            return
        }
        val tag = WaitingOnYourReview::class.simpleName
        // The wrapper only forwards to onBtnClick, so the dialog's button has the same effect as
        // calling onBtnClick directly.
        val newStartClick = {
            onBtnClick.invoke()
        }
        // The fragment is built before the tag lookup, so it is created even when it ends up not
        // being shown.
        val newFragment = WaitingOnYourReview(words, newStartClick)
        val supportFragmentManager = activity.supportFragmentManager
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // Shows only when nothing is registered under this tag, or when the tagged fragment is of
        // another type. While a WaitingOnYourReview is attached, repeated calls do nothing.
        if (fragment == null || (fragment !is WaitingOnYourReview)) {
            newFragment.show(supportFragmentManager, tag)
        }
    }

    public fun showAiBoartOptions(
        activity: BaseRootActivity,
        fullLiveViewModel: FullLiveViewModel,
        onOptionsSelect: (option: AIOptions) -> Unit,
    ) {

        // The tag comes from simpleName, which is a nullable String in Kotlin; DialogFragment.show
        // accepts a null tag.
        val dialog = AiBoartOptionsDrawerSheetDialog(fullLiveViewModel, onOptionsSelect)
        dialog.show(activity.supportFragmentManager, AiBoartOptionsDrawerSheetDialog::class.simpleName)
    }

    public fun showWaitList(
        activity: AppCompatActivity,
        waitNum: Int,
        imgThumbs: List<String>,
        onBtnClick: () -> Unit,
    ) {
        val dialog = OnGoingShowWaitList(waitNum, imgThumbs, onBtnClick)
        dialog.show(activity.supportFragmentManager, OnGoingShowWaitList::class.simpleName)
    }

    public fun showCaptainCanSetPrice(
        activity: BaseRootActivity,
        onBtnClick: () -> Unit,
        onClickDismiss: () -> Unit
    ) {
        CaptainCanSetPriceBottomSheetDialog(onBtnClick, onClickDismiss)
            .show(activity.supportFragmentManager, "CaptainCanSetPriceBottomSheetDialog")
    }

    public fun showVocabDialog(activity: BaseRootActivity, data: WordMining, lang: String) {
        val fragment =
            DialogVocabBottomSheet(data, lang)
        fragment.show(activity.supportFragmentManager, DialogVocabBottomSheet::class.simpleName)
        // The "pop_mining" event is tracked on every call, right after show is requested, whether
        // or not the user interacts with the sheet.
        AppEventUtils.track("pop_mining")
    }

    public fun showPatronsDialog(
        activity: BaseRootActivity,
        len: Int,
        patronSum: Int,
        onItemClick: () -> Unit
    ) {
        val fragment = PartonBottomSheetDialog(len, patronSum, onItemClick)
        // The tag spelling differs from the class name PartonBottomSheetDialog, so any
        // findFragmentByTag lookup must use exactly this string.
        fragment.show(activity.supportFragmentManager, "PatronsBottomSheetDialog")
    }

    /**
     * 显示美颜弹窗
     */
    public fun showBeautyBottomSheetDialog(
        activity: BaseRootActivity, onShow: () -> Unit = {},
        onDismiss: () -> Unit = {}
    ) {
        val fragment = BeautyBottomSheetDialog(activity, onShow, onDismiss)
        fragment.show(activity.supportFragmentManager, "showBeautyBottomSheetDialog")
    }

    public fun showCallApplySuccess(
        activity: BaseRootActivity,
        num: Int,
        onBtnClick: () -> Unit
    ) {
        val fragment = CallApplySuccessBottomSheetDialog(num, onBtnClick)
        fragment.show(activity.supportFragmentManager, "CallApplySuccessBottomSheetDialog")
    }

    public fun showCallDuration(
        activity: BaseRootActivity,
        timerMills: Long,
        balancePrice: MutableState<Int>,
        action: CallDurationBottomSheetDialog.CallDurationListener
    ) {
        val fragment = CallDurationBottomSheetDialog(timerMills, balancePrice)
        // The listener is attached before show, so it is in place for the dialog's whole lifetime.
        fragment.setOnDismissListener(action)
        fragment.show(activity.supportFragmentManager, "CallDurationBottomSheetDialog")
    }

    public fun showCallOnceTips(
        activity: BaseRootActivity,
        onCloseClick: () -> Unit,
        onOkClick: () -> Unit,
    ) {

        // The key is scoped per user by the user hash, so each account sees the rules once. For
        // example, hash "abc" gives "show_call_tips_abc_6".
        val key = "show_call_tips_" + AppGlobals.userPre.userHash + "_6"
        val showedTips = MMKV.defaultMMKV().decodeBool(key, false)
        // Once the flag is set, the dialog is skipped and onOkClick runs immediately, so the
        // caller continues along the same path as when the user confirms.
        if (showedTips) {
            onOkClick.invoke()
        } else {
            CaptainCallRulesDialog(
                {
                    // The flag is written only on the OK path; closing leaves it false, so the
                    // rules dialog appears again on the next call.
                    MMKV.defaultMMKV().encode(key, true)
                    onOkClick.invoke()
                },
                {
                    onCloseClick.invoke()
                }
            ).show(activity.supportFragmentManager, "CallOnceTipsBottomSheetDialog")

        }
    }

    public fun showRecharge(
        activity: Activity,
        onChangedCallback: IRechargeViewHolder.RechargeListener,
    ) {

        // rechargeHolder() may return null; the safe calls then do nothing, and onChangedCallback
        // is never invoked.
        val rechargeViewHolder = AppGlobals.gContext.rechargeHolder()
        // The listener is set before openRecharge so that events raised while the recharge UI
        // opens already reach the caller.
        rechargeViewHolder?.setListener(onChangedCallback)
        rechargeViewHolder?.openRecharge(activity, true)
    }

    public fun showSelectFeeling(
        requireActivity: FragmentActivity,
        onChooseItem: (item: UserFeelingBean) -> Unit
    ) {
        val tag = SelectFeelingTransBottomSheetDialog::class.simpleName
        val newFragment = SelectFeelingTransBottomSheetDialog(onChooseItem)
        val supportFragmentManager = requireActivity.supportFragmentManager
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // Same guard as showStartReview: a second call while the sheet is attached under this tag
        // is ignored.
        if (fragment == null || (fragment !is SelectFeelingTransBottomSheetDialog)) {
            newFragment.show(supportFragmentManager, tag)
        }
    }

    public fun showComposeBottomSheet(
        activity: FragmentActivity,
        content: @Composable (dialog: ComposeBottomSheetDialog) -> Unit
    ) {

        // Each call creates a fresh sheet whose content lambda receives the dialog itself, so the
        // Compose content can dismiss it.
        val dialog = ComposeBottomSheetDialog(content)
        dialog.show(activity.supportFragmentManager, ComposeBottomSheetDialog::class.simpleName)
    }

    public fun showDrawerCompose(
        activity: FragmentActivity,
        content: @Composable (dialog: DrawerComposeBottomSheetDialog) -> Unit
    ) {
        val dialog = DrawerComposeBottomSheetDialog(content)
        dialog.show(
            activity.supportFragmentManager,
            DrawerComposeBottomSheetDialog::class.simpleName
        )
    }

    public fun showCommentLikesFeelings(
        activity: FragmentActivity,
        likeHash: String,
        reactions: Reactions
    ) {

        val fragment = CommentLikesFeelingsBottomSheet(likeHash, reactions)
        fragment.show(
            activity.supportFragmentManager,
            CommentLikesFeelingsBottomSheet::class.simpleName
        )
    }

    public fun showFirstTimeFree(
        activity: BaseRootActivity,
        balance: Int,
        lang: String,
        captainName: String,
        totalFree: Int,
        onBtnClick: () -> Unit,
        myOnDismiss: () -> Unit
    ) {

        val fragment = FirtstTimeFreeBottomSheetDialog(
            balance,
            lang,
            captainName,
            totalFree,
            onBtnClick,
            myOnDismiss
        )
        fragment.show(activity.supportFragmentManager, "FirtstTimeFreeBottomSheetDialog")
    }

    public fun showFullCallingOperate(
        activity: BaseRootActivity,
        fullLiveViewModel: FullLiveViewModel,
        onCameraClick: () -> Unit
    ) {

        val fragment = FullCallingOperateBottomSheetDialog(fullLiveViewModel, onCameraClick)
        fragment.show(activity.supportFragmentManager, "FullCallingOperateBottomSheetDialog")
    }

    public fun showFullAboutHistory(
        activity: BaseRootActivity,
        userCallOpponent: UserCallOpponent,
        fullLiveViewModel: FullLiveViewModel,
    ) {

        val fragment = FullAboutHistoryBottomSheetDialog(fullLiveViewModel, userCallOpponent)
        fragment.show(activity.supportFragmentManager, "FullHistorySheetDialog")
    }

    public fun showInputMsg(
        activity: BaseRootActivity,
        onInputMsg: (content: String) -> Unit
    ) {

        val fragment = InputMsgBottomSheetDialog(onInputMsg)
        fragment.show(activity.supportFragmentManager, "InputMsgBottomSheetDialog")
    }

    /**
     * Builds a LangSelectDialog whose list is localized and collation-sorted by the user's first
     * native language. The selectLang parameter only picks which entry is passed on as the
     * preselected native-language item.
     */
    public fun showLanguageDialog(
        context: Context,
        title: String,
        desc: String,
        saveBtn: String,
        popStr: String,
        selectLang: String,
        onSelectLang: (speechLangData: String) -> Unit
    ) {
        val action = object : LangSelectDialog.LangSelectListener {

            // A chosen language is reported by its lang code, and then the selection dialog
            // closes.
            override fun onLangSelected(langData: SpeechLangData, dialog: LangSelectDialog) {

                onSelectLang(langData.lang)
                dialog.dismiss()
            }

            // Opens a second picker built from the locally loaded language codes instead of the
            // speech-language list.
            override fun onNativeSelected(dialog: LangSelectDialog) {


                // The picker's callback dismisses the outer LangSelectDialog as well, so one pick
                // closes the whole flow. The cast assumes the picker reports a String.
                val langDialog = LanguagePickerDialog(context, popStr) {
                    onSelectLang(it as String)
                    dialog.dismiss()
                }
                val languages = ArrayList<String>()
                // If loadLocalLangData returns null or has no langs, the picker is shown with an
                // empty list.
                val langDataList = TorvalixDataManage.loadLocalLangData(AppGlobals.gContext)
                langDataList?.langs?.forEach {
                    languages.add(it.code)
                }

                val nativeLangList = AppGlobals.userPre.nativeLangList
                // This local selectLang shadows the function parameter. It is the first native
                // language, or "" when the list is empty, and only feeds the picker's
                // preselection.
                var selectLang = ""
                if (nativeLangList.size > 0) {
                    selectLang = nativeLangList[0]
                }
                langDialog.setLanguages(languages, selectLang)
                langDialog.show()
            }
        }

        val dialog = LangSelectDialog(
            context, action, title, desc, saveBtn,
            popStr
        )


        //对列表进行排序
        var list = LangUtils.sortLang(LangUtils.getSpeechLangList())


        // Localized names must be filled in before sorting, because the comparator below compares
        // langName and not the code.
        list.forEach {
            it.langName = DataAss.getStringLangName(context, it.lang)
        }

        // An empty native list yields "", which falls through to the English collator below.
        val nativeLang = AppGlobals.userPre.nativeLangList.getOrNull(0) ?: ""
        ChunkedLogger.error("BottomDialogUtils", "nativeLang:${nativeLang}")

        ChunkedLogger.error("BottomDialogUtils", "list ${list.size} :${list}")
        //langName (Collations.Key)
        val locale = when (nativeLang.uppercase()) {
            "ZH" -> Locale.CHINA
            "JA" -> Locale.JAPAN
            "KO" -> Locale.KOREAN
            else -> Locale.ENGLISH

        }
        // The locale comes from the native language code matched case-insensitively; for example,
        // "ja" and "JA" both give Locale.JAPAN. The collator then orders names by that locale's
        // rules rather than by raw code points, so "deutsch" sorts before "English".
        val c = Collator.getInstance(locale)
        // sortWith is stable, so names with equal collation keys keep the order produced by
        // LangUtils.sortLang; otherwise this sort replaces that order.
        list.sortWith { o1, o2 ->
            c.getCollationKey(o1.langName).compareTo(c.getCollationKey(o2.langName))
        }

        // This lookup uses the function parameter selectLang and gives null when no entry has that
        // code.
        var nativeLangInList = list.firstOrNull { it.lang == selectLang }

        // The list must be passed in before show so that the dialog opens already populated.
        dialog.showLangs(list, nativeLang, nativeLangInList)//设置用户语言 和 母语
        dialog.show()
    }


    public fun showCommentLikes(activity: FragmentActivity, likeHash: String, num: Int) {

        val fragment = CommentLikesBottomSheet(likeHash, num)
        fragment.show(activity.supportFragmentManager, CommentLikesBottomSheet::class.simpleName)
    }


    public fun showCaptainOk(
        activity: BaseRootActivity,
        stringLangName: String,
        onDialogDismiss: () -> Unit
    ) {
        val sheetDialog = CaptainOkBottomSheetDialog(
            stringLangName
        )
        sheetDialog.show(
            activity.supportFragmentManager,
            "CaptainOkBottomSheetDialog"
        )

        // The listener is assigned after show is called. Because show commits a fragment
        // transaction instead of displaying synchronously, the listener is in place before the
        // user can dismiss the sheet.
        sheetDialog.onDismissListener = (object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface?) {
                onDialogDismiss()

            }

        })
    }

    public fun showSetCaptainCallPrice(
        activity: BaseRootActivity,
        minGold: Long,
        initPrice: Long,
        pageLang: String,
        idTimerPrice: Int,
        onSetMyPrice: (Long, Int) -> Unit,
    ) {

        val dialog = SetCaptainCallPriceDialog(minGold, initPrice, pageLang, idTimerPrice)

        // Despite the setter's name, the object passed is a PriceConfirmListener. onSetMyPrice
        // runs only through onPriceConfirmed, which then dismisses the dialog itself.
        dialog.setOnDismissListener(object :
            SetCaptainCallPriceDialog.PriceConfirmListener {
            override fun onPriceConfirmed(priceGold: Long, idTimerPrice: Int) {
                // The idTimerPrice here is the value reported by the dialog, which shadows the
                // function parameter of the same name.
                onSetMyPrice(priceGold, idTimerPrice)
                dialog.dismiss()
            }
        })
        dialog.show(
            activity.supportFragmentManager,
            "SetCaptainCallPriceBottomSheetDialog"
        )

    }

    public fun showReport(
        activity: BaseRootActivity,
        userInfoData: UserInfoNetResponse
    ) {

        val fragment = ReportBottomSheetDialog(userInfoData, activity)
        fragment.show(activity.supportFragmentManager, "ReportBottomSheetDialog")
    }

    public fun showReward(
        activity: BaseRootActivity,
        data: LocalPresentActionData,
        onReward: (data: LocalPresentActionData) -> Unit = {},
        onDismiss: () -> Unit = {}
    ) {
        // The title depends on data.kind. Kind 11 with a non-empty contributeLang uses the
        // language title, kind 100 uses the queue title, and every other case uses the user title.
        // For example, kind 11 with an empty contributeLang falls through to the user title.
        val title: String
        if (data.kind == 11 && !TextUtils.isEmpty(data.contributeLang)) {
            title = activity.resources.getString(R.string.pop_support_title_lang)
                .format(DataAss.getStringLangName(activity, data.contributeLang))

        } else if (data.kind == 100) {
            title = activity.resources.getString(R.string.pop_support_title_queue)
        } else {
            // targetUser may be null; its name and country are then passed as null to
            // CrewNameFormatter.
            title = activity.resources.getString(R.string.pop_support_title_user)
                .format(CrewNameFormatter.formatName(activity, data.targetUser?.name, data.targetUser?.country))
        }



        // The title is fully resolved before the sheet is built, because the dialog receives it as
        // a plain string alongside the raw data and callbacks.
        RewardBottomSheetDialog(
            activity,
            title,
            data,
            onReward,
            onDismiss
        ).show(activity.supportFragmentManager, "RewardBottomSheetDialog")
    }

}
