/*
 * Builds a bottom-sheet dialog about one call opponent, with a header and close button, the
 * opponent's user row, a text card that can show a translation, and a paged list of past calls.
 * onCreate sets the sheet style, then onCreateDialog inflates a layout holding a ComposeView, and
 * initView sets the Compose content on it. The history rows come from the view model's cached
 * paging flow, and translation goes through the view model's translateText, whose callback writes
 * into remembered state. Tapping the close icon dismisses the sheet, and tapping a history row
 * opens that call's detail page through PageUtils.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.UserCallOpponent
import co.torvalix.lib.common.v2.bean.message.UserCallOpponentHistory
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserInfoByCenterRowStyle2ByUser
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppColors
import unnamed.TimeFormatter

/**
 * Both constructor values are read while composing, so the view model must already hold the team
 * data and paging flow when the dialog is created.
 */
class FullAboutHistoryBottomSheetDialog(
    val fullLiveViewModel: FullLiveViewModel,
    val userCallOpponent: UserCallOpponent,
) : BottomSheetDialogFragment() {
    private val tag = "FullHistorySheetDialog"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it runs
        // here and not in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is inflated with no parent because the dialog, not a container view, receives
        // it. It must contain a ComposeView with id fcl_compose, or the !! in initView throws.
        val view = LayoutInflater.from(context).inflate(R.layout.full_white_compose_layout, null)
        dialog.setContentView(view)
        initView(view)
        return dialog
    }

    private fun initView(view: View) {
        // Everything in this block recomposes whenever the paging items or the remembered
        // translation states change.
        view.findViewById<ComposeView>(R.id.fcl_compose)!!.setContent {
            // The paging items start with itemCount 0, so the history section below appears only
            // once the flow has delivered data.
            val historyList = fullLiveViewModel.getCachedPagingFlow().collectAsLazyPagingItems()
            val context = LocalContext.current
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.sheetBackground()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                //header
                Row(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 57.dp)
                        .background(Color.White),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    customTextFromResource(
                        R.string.setting_label_about,
                        modifier = Modifier.padding(horizontal = 22.dp),
                        color = AppColors.textPrimary(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The modifier order is size, then clickable, then padding, so the whole 57dp
                    // square takes taps while the icon is drawn in the inner 17dp (57 minus 2 ×
                    // 20).
                    Image(
                        painter = painterResource(id = R.mipmap.l10_icon_close_03),
                        contentDescription = null,
                        modifier = Modifier
                            .size(57.dp)
                            .noneIndicationClickable {
                                dismiss()
                            }
                            .padding(20.dp)
                    )
                }

                //list
                LazyColumn(
                    Modifier.padding(20.dp)
                ) {
                    item {
                        Spacer(Modifier.size(7.dp))

                        //用户信息
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // With isCrew fixed at true, the crew-only label is placed in the
                            // top-end slot every time this row composes.
                            val isCrew = true
                            UserInfoByCenterRowStyle2ByUser(base = userCallOpponent.user,
                                topEndContent = {
                                    if (isCrew) {
                                        customTextFromResource(
                                            textRes = R.string.ui_label_crew_only,
                                            color = AppColors.crewLabelText(),
                                            fontSize = 13.sp
                                        )
                                    }
                                })
                            Spacer(Modifier.width(2.dp))
                        }
                    }

                    // The team's master user sees the opponent's wish message, everyone else the opponent's intro
                    val text =
                        if (fullLiveViewModel.getTeamData().masterUserHash == AppGlobals.userPre
                                .userHash
                        ) {
                            // Either choice may be null, and the card below checks for that.
                            userCallOpponent.wishMsg
                        } else {
                            userCallOpponent.user.intro
                        }

                    //=====wishList======
                    // 可翻译链接
                    if (text != null && !text.isBlank()) {
                        item {
                            // The link starts visible only when the team's language differs from
                            // the user's native language. Plain remember inside a lazy item is
                            // lost if the item is scrolled out and disposed, so the link can show
                            // again after that.
                            val showTrance = remember {
                                mutableStateOf((fullLiveViewModel.getTeamData().lang != AppGlobals.userPre.nativeLang))
                            }
                            // The translation starts empty, and the TextUtils.isEmpty check below
                            // keeps its block hidden until the callback fills it.
                            var translateText = remember { mutableStateOf("") }

                            Spacer(Modifier.size(18.dp))
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(11.dp))
                                    .background(AppColors.cardBackground())
                                    .padding(horizontal = 22.dp, vertical = 18.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                // A limit of 99 lines lets the wish or intro show in full in
                                // nearly all cases, while the translation below is capped at 15.
                                customText(
                                    text,
                                    color = AppColors.textPrimary(),
                                    fontSize = 17.sp,
                                    maxLines = 99,
                                )

                                if (!TextUtils.isEmpty(translateText.value)) {
                                    Spacer(Modifier.size(5.dp).animateContentSize())
                                    customText(
                                        translateText.value,
                                        modifier = Modifier.animateContentSize(),
                                        color = AppColors.textPrimary(),
                                        fontSize = 15.sp,
                                        maxLines = 15
                                    )
                                }

                                //translate
                                if (showTrance.value) {
                                    Spacer(Modifier.size(5.dp))
                                    customTextFromResource(R.string.ui_translate,
                                        color = AppColors.linkText(),
                                        fontSize = 15.sp,
                                        modifier = Modifier
                                            .animateContentSize()
                                            .noneIndicationClickable {
                                                // The first lambda gets the translated string; the
                                                // trailing lambda is empty, so when it is called
                                                // nothing on screen changes. Each tap made before
                                                // the first callback arrives sends another request.
                                                fullLiveViewModel.translateText(
                                                    text,
                                                    { translateTextData: String ->
                                                        translateText.value =
                                                            translateTextData
                                                        // The link was visible for the tap to happen, so
                                                        // this sets it to false and hides it once a
                                                        // translation is shown, which stops repeat requests.
                                                        showTrance.value =
                                                            !showTrance.value
                                                    }) {

                                                }

                                            }
                                    )
                                }
                            }
                        }

                    }


                    //==========history===========
                    if (historyList.itemCount > 0) {
                        // The header shows the paging itemCount at this composition, for example
                        // "(12)", so the number can change as more pages arrive.
                        item {
                            Row(
                                Modifier.padding(vertical = 30.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.mipmap.common_call_s_black),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                                Spacer(
                                    Modifier.size(10.dp)
                                )
                                customTextFromResource(
                                    R.string.calling_about_label_history,
                                    color = AppColors.titleText(),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                Spacer(
                                    Modifier.size(4.dp)
                                )
                                customText(
                                    "(${historyList.itemCount})",
                                    color = AppColors.textPrimary(),
                                    fontSize = 15.sp
                                )
                            }
                        }

                        items(count = historyList.itemCount) {
                            // Reading an index from LazyPagingItems tells the pager which item was
                            // accessed, which is what triggers loading further pages as the user
                            // scrolls.
                            val history = historyList[it]
                            // isLast is computed before the null check. With itemCount 5, only
                            // index 4 is last, so that row gets no divider under it.
                            val isLast = historyList.itemCount == it + 1
                            // A null entry renders nothing and takes no space, so no divider is
                            // drawn for it either.
                            if (history == null) {
                                return@items
                            }
                            // The click opens the call detail for this entry's hash, using the
                            // context captured from LocalContext at the top of the content.
                            HistoryItemRow(history, isLast) {
                                PageUtils.instance.openCaptainCallDetail(
                                    context,
                                    history.hash
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    //history
    @Composable
    private fun HistoryItemRow(
        history: UserCallOpponentHistory,
        isLast: Boolean = false,
        onItemClick: () -> Unit,
    ) {
        // Draws one history entry with the queued time, the duration in minutes and an arrow,
        // followed by a divider unless it is the last entry.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The clickable is on the row only, so taps on the divider below it do nothing.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 11.dp)
                    .noneIndicationClickable {
                        onItemClick()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // queuedAt is treated as seconds and turned into milliseconds. The Long literal
                // keeps the multiplication in Long, so 1700000000 becomes 1700000000000 without
                // Int overflow.
                customText(
                    TimeFormatter.format(
                        history.queuedAt * 1000L,
                        "M/d HH:mm"
                    ),
                    color = AppColors.textPrimary(),
                    fontSize = 17.sp
                )
                // The weighted spacer takes all leftover width, pushing the duration and arrow to
                // the right edge despite the row's centred arrangement.
                Spacer(modifier = Modifier.weight(1f))
                // A duration of zero hides the label. Otherwise the minutes come from integer
                // division, so 150 shows "2 mins" and 59 shows "0 mins".
                if (history.duration != 0) {
                    customText(
                        "${(history.duration / 60)} ${stringResource(R.string.ui_mins)}",
                        color = AppColors.textPrimary(),
                        fontSize = 15.sp
                    )
                }
                // This fixed gap keeps the arrow 8dp away from the duration text, or from the
                // weighted spacer when no duration is shown.
                Spacer(Modifier.width(8.dp))
                Image(
                    painter = painterResource(id = R.mipmap.common_arrow_xs_right_grey),
                    contentDescription = null,
                    modifier = Modifier.size(6.dp, 9.dp)
                )
            }
            //分隔线
            if (!isLast) {
                // A Spacer with a 1dp height and a background is drawn as the divider line between
                // rows.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.dividerColor())
                )
            }
        }
    }
}
