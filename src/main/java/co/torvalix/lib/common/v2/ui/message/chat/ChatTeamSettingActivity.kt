package co.torvalix.lib.common.v2.ui.message.chat

import android.content.Intent
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.util.CrewUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.message.ChatTeamSettingSkipData
import co.torvalix.lib.common.v2.ui.material.showNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.TorvalixUrls
import unnamed.UserInfoNavigator

@AndroidEntryPoint
class ChatTeamSettingActivity : BaseComponentActivity() {

    private val tag = "ChatTeamSettingActivity"

    private val teamViewModel by viewModels<ChatTeamSettingViewModel>()
    private val crewViewModel by viewModels<CrewViewModel>()

    private lateinit var mSkipData: ChatTeamSettingSkipData

    override fun verifyExtras(): Boolean {
        mSkipData = intent?.extras?.let {
            if (it.containsKey("ENTER_DATA")) {
                // only accept the exact class, not subclasses
                it.getSerializable(
                    "ENTER_DATA"
                )?.takeIf { value -> value.javaClass == ChatTeamSettingSkipData::class.java } as ChatTeamSettingSkipData?
            } else null
        } ?: return false

        // Fails when the extras, the key, or an exact ChatTeamSettingSkipData instance is missing,
        // or when teamId is null or empty.
        return !TextUtils.isEmpty(mSkipData.teamId)
    }

    override fun onSetupCreate() {
        // Seeds the view model before the first composition reads it.
        teamViewModel.updateSettingData(mSkipData)
        setContent {
            // Only the user whose hash matches masterUserHash gets the settings screen. Everyone
            // else gets the quit screen.
            if (mSkipData.masterUserHash == AppGlobals.activityTracker.currentUser.userHash) {
                ChatTeamSettingContent(
                    done = { finish() },
                    mSkipData,
                    teamViewModel,
                    openTeamManager = {
                        PageUtils.openTeamManager(
                            this@ChatTeamSettingActivity,
                            mSkipData.lang
                        )
                    },
                    openCaptainCallHistory = {
                        PageUtils.openCaptainCallHistory(
                            this@ChatTeamSettingActivity,
                            mSkipData.masterUserHash,
                            mSkipData.lang
                        )
                    },
                    onCaptainClicked = {
                        val url =
                            TorvalixUrls.getSubtitleUrl(
                                mSkipData.lang,
                                mSkipData.masterUserHash
                            )
                        UserInfoNavigator.openUserInfo(
                            this@ChatTeamSettingActivity,
                            url,
                            true,
                            UserInfoNetResponse(mSkipData.masterUserHash)
                        )
                    }
                )
            } else {
                val captainName = stringResource(id = R.string.chat_group_setting_dismiss_pop_title)
                val hint = stringResource(id = R.string.chat_group_setting_dismiss_pop_guide)
                ChatTeamDismissContent(
                    done = { finish() },
                    mSkipData,
                    teamViewModel,
                    dismiss = {
                        CrewUtils.showDismissConfirm(context = this@ChatTeamSettingActivity) {
                            // Runs only after the user confirms in the dialog. The result is set
                            // and the screen closed only in the quit callback.
                            teamViewModel.userCrewQuit(mSkipData.lang) {
                                Intent().run {
                                    // Must be cleared before putExtra so the returned data shows
                                    // the user is no longer a crew member.
                                    mSkipData.amICrew = 0
                                    putExtra("ENTER_DATA", mSkipData)
                                    setResult(RESULT_OK, this)
                                    finish()
                                }
                            }
                        }
                    }
                )
            }

            // Placed after both branches so network responses are shown on either screen.
            val responseChangeValue =
                teamViewModel.responseChangeLive.observeAsState()
            responseChangeValue.showNetResponse()
        }

        // Sets RESULT_OK with the unchanged data as soon as the screen opens, so leaving by back
        // or done still returns a result. A successful quit later replaces it.
        Intent().run {
            putExtra("ENTER_DATA", mSkipData)
            setResult(RESULT_OK, this)
        }
    }
}
