/*
 * Shows another user's crew list for one language, in read-only form, since BuildMyTeams gets
 * isCaptain = false. onSetupCreate reads the lang, hash and nickName extras and passes hash and
 * lang to CrewManagerViewModel before composing. It then stacks a title bar, the crew list and a
 * bottom section that reacts to amICrew. The activity is on the default EventBus only between
 * onStart and onStop. A PushCrewSuccessData event delivered then refreshes user info and
 * invalidates the crew list.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.Composable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.PushCrewSuccessData
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyList
import co.torvalix.lib.common.v2.ui.message.compose.BuildMyTeams
import co.torvalix.lib.common.v2.ui.message.compose.BuildTopContent
import co.torvalix.lib.common.v2.ui.message.compose.CaptainBottomContent
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ColorTokens
import unnamed.UiUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * A receiver-less composable lambda whose body is empty.
 */
val historyLambda1: @Composable () -> Unit = {}

@AndroidEntryPoint
class CrewHistoryActivity : Hilt_CrewHistoryActivity() {
    /**
     * Public getter with a private setter, so only this activity assigns lang, hash and nickName,
     * all from intent extras.
     */
    var lang = ""
        private set
    var hash = ""
        private set
    var nickName = ""
        private set

    override fun onSetupCreate() {
        // A missing extra becomes an empty string, so later calls get a non-null value.
        lang = intent.getStringExtra("lang") ?: ""
        hash = intent.getStringExtra("hash") ?: ""
        nickName = intent.getStringExtra("nickName") ?: ""
        UiUtils.setStatusBarColor2(this, R.color.color_f0ffffff, false)
        // Runs before setContent, so the view model already holds the user and language when the
        // list first composes.
        crewManagerViewModel.setUserInfo(hash, lang)
        val langName = DataAss.getStringLangName(this, lang)
        setContent {
            Column(
                modifier = Modifier.background(ColorTokens.pageBackground()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The format string gets nickName first and the language display name second. The
                // first callback does nothing and the second closes the screen.
                BuildTopContent(String.format(stringResource(R.string.crew_list_title), nickName, langName), {}, { finish() })
                Spacer(Modifier.height(1.dp))
                // Both the list and its empty placeholder take weight(1f). They fill the height
                // between the title bar and the bottom section, which keeps CaptainBottomContent
                // at the bottom.
                BuildMyTeams(isCaptain = false, crewManagerViewModel, emptyContent = { TorvalixEmptyList(Modifier.fillMaxWidth().fillMaxHeight().weight(1f)) }, modifier = Modifier.weight(1f))
                // amICrew is observed as state, so the bottom section recomposes whenever the view
                // model posts a new value.
                CaptainBottomContent(
                    chatTeamViewModel, {}, hash, lang,
                    crewManagerViewModel.amICrew.observeAsState(),
                    crewManagerViewModel, userInfoViewModel, crewViewModel, "p_crewlist"
                )
            }
        }
    }

    /**
     * The viewModels() delegates resolve lazily on first access. They are declared below
     * onSetupCreate but first read inside it.
     */
    private val chatTeamViewModel: ChatTeamViewModel by viewModels()

    private val crewManagerViewModel: CrewManagerViewModel by viewModels()

    private val userInfoViewModel: UserInfoViewModel by viewModels()

    private val crewViewModel: CrewViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // Listen for crew push events while the screen is visible
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the register in onStart, so push events that arrive while the screen is
        // stopped are not delivered here.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, and only the event's type matters because the payload is never
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(msg: PushCrewSuccessData) {
        userInfoViewModel.justRefreshInfoAndCaptain { }
        crewManagerViewModel.invalidateCrewList()
    }
}
