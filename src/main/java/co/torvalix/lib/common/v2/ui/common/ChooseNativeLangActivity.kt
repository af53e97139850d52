/*
 * Shows a screen where the user picks a native language and confirms it, starting from the code
 * passed in the intent's "lang" extra. The chosen code lives in Compose state inside setContent,
 * and the icon and display name are looked up from it on every recomposition, so a pick in
 * LanguagePickerDialog refreshes the row at once. Confirming opens the showBecomeCaptain dialog,
 * whose lambda calls LanguageViewModel.updateNativeLanguageByCaptain. That call's callback posts
 * the language over EventBusPoster, opens the chat team page through PageUtils and finishes the
 * activity.
 */
package co.torvalix.lib.common.v2.ui.common

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.RoundUserAvatar
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AppColors
import unnamed.EventBusPoster
import unnamed.LanguagePickerDialog
import unnamed.UiUtils

@AndroidEntryPoint
class ChooseNativeLangActivity : Hilt_ChooseNativeLangActivity() {
    private val tag = "ChooseNativeLangActivit"

    /**
     * Resolved lazily by viewModels() and scoped to this activity, so the view model is first
     * created when a click handler reads it.
     */
    private val viewModel: LanguageViewModel by viewModels()

    /**
     * Starting language code for the screen. It stays an empty string when the intent carries no
     * "lang" extra.
     */
    private var preLang = ""

    override fun onSetupCreate() {
        // getStringExtra gives null for a missing extra, so the fallback keeps preLang non-null.
        preLang = intent.getStringExtra("lang") ?: ""

        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)

        setContent {
            // remember keeps the choice across recompositions but not across activity recreation.
            // After recreation the choice starts again from preLang.
            var muStatusLang by remember { mutableStateOf(preLang) }


            val context = LocalContext.current
            // Both lookups run again on each recomposition, so they always match the current
            // muStatusLang that the click handlers read.
            val iconLang = DataAss.getIconLangByRound(muStatusLang)
            val langNameByLang =
                DataAss.getStringLangName(context, muStatusLang)

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The outer 10dp padding sits outside the 40dp box, and the inner start 15dp and
                // top 14dp padding come inside it. The icon and its click area therefore end up
                // about 25dp wide and 26dp tall.
                Image(
                    painter = painterResource(id = R.mipmap.l10_icon_close_01),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(10.dp)
                        .size(40.dp)
                        .padding(start = 15.dp, top = 14.dp)
                        .noneIndicationClickable { finish() }
                )

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 28.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This weight and the 3f weight at the bottom share all the leftover height
                    // 1:3. With 400dp spare, 100dp goes above the avatar and 300dp below the
                    // button. Because of this, the Center arrangement has no free space left to
                    // place.
                    Spacer(modifier = Modifier.weight(1f))

                    RoundUserAvatar(
                        imgThumb = AppGlobals.userPre.userAvatarImgThumb,
                        size = 96.dp
                    )

                    Spacer(modifier = Modifier.size(35.dp))

                    customTextFromResource(
                        textRes = R.string.become_captain_title,
                        color = AppColors.textPrimary(),
                        maxLines = 20,
                        lineHeight = 30.sp,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.size(19.dp))

                    customTextFromResource(
                        textRes = R.string.become_captain_desc,
                        color = AppColors.textSecondary(),
                        maxLines = 20,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.size(61.dp))

                    //-----------------选择母语

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(65.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .background(AppColors.cardBackground())
                            .padding(horizontal = 20.dp)
                            .noneIndicationClickable {
                                // The language list is read at click time. A null value becomes an
                                // empty list, so the dialog still opens.
                                val langs = viewModel.localLang.value
                                LanguagePickerDialog(context, "") {
                                    // The picker's result is cast to String. Storing it in the
                                    // state triggers a recomposition that refreshes the icon and
                                    // name.
                                    muStatusLang = it as String
                                }.apply {
                                    // The current selection is passed along with the list of
                                    // languages.
                                    setLanguages(langs ?: arrayListOf<String>(), muStatusLang)
                                }.show()
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When judgeXX is true for the current code, the icon and name are left
                        // out and only the arrow shows.
                        if (!DataAss.judgeXX(muStatusLang)) {

                            // A resource id of 0 is not valid for painterResource, so the icon is
                            // drawn only when the lookup found one.
                            iconLang.takeIf { it != 0 }?.let {
                                Image(
                                    painter = painterResource(id = it),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(30.dp, 31.dp)
                                )
                            }

                            // TextUtils.isEmpty treats null and "" alike. The gap and the name
                            // appear only together.
                            if (!TextUtils.isEmpty(langNameByLang)) {
                                Spacer(modifier = Modifier.size(20.dp))

                                customText(
                                    text = langNameByLang,
                                    color = AppColors.textPrimary(),
                                    fontSize = 22.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                        // The weighted spacer takes all free width, so the row's Center
                        // arrangement has no effect. The icon and name sit at the start and the
                        // arrow at the end.
                        Spacer(modifier = Modifier.weight(1f))

                        Image(
                            painter = painterResource(id = R.mipmap.common_arrow_down_l_grey),
                            contentDescription = "",
                            modifier = Modifier
                                .size(13.dp, 7.dp)
                        )
                    }

                    Spacer(modifier = Modifier.size(20.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(65.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .background(AppColors.buttonBackground())
                            .noneIndicationClickable {
                                // The name shown in the dialog comes from the composition in which
                                // this lambda was built, and that composition is refreshed
                                // whenever the choice changes.
                                DialogUtils.showBecomeCaptain(
                                    context,
                                    langNameByLang
                                ) {
                                    // muStatusLang is read when the lambda runs, so the latest
                                    // pick is sent, not the one from when the button was composed.
                                    viewModel.updateNativeLanguageByCaptain(muStatusLang) {
                                        // The user hash is read from AppGlobals at callback time
                                        // rather than when the screen was built.
                                        val userHash = AppGlobals.userPre.userHash
                                        EventBusPoster.INSTANCE.postLanguage(muStatusLang)
                                        // The activity itself is passed as the context for opening
                                        // the chat team page, along with the user hash and the
                                        // chosen language.
                                        PageUtils.instance.openChatTeam(
                                            this@ChooseNativeLangActivity,
                                            userHash,
                                            muStatusLang,
                                            // Handed on as ChatTeamSkipData.showOpenCaptain.
                                            isFree = true
                                        )
                                        // finish is called last, after the page has been opened
                                        // with this activity as its context, so the user is not
                                        // brought back to this screen.
                                        finish()
                                    }
                                }
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        customTextFromResource(
                            textRes = R.string.ui_confirm,
                            color = AppColors.buttonText(),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }


                    Spacer(modifier = Modifier.weight(3f))
                }
            }

        }
    }


}
