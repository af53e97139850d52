/*
 * Shows a full-screen, bottom-anchored review form inside a DialogFragment and reports what the
 * user entered through constructor callbacks. The dialog inflates a layout that holds a
 * ComposeView and fills it with a Compose UI. The UI holds a like score, two lists of selected
 * keyword keys and a free-text message. The OK button merges both key lists and passes score, keys
 * and message to onChoose. The report link and the confirmed close icon call onReport or onClose
 * and then dismiss.
 */
package co.torvalix.lib.common.v2.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.EvaluateKeywords
import co.torvalix.lib.common.v2.ui.compose.weight.TorvalixAddSubtraction
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.ui.info.capatin.blueTipForResource
import unnamed.AppColors
import unnamed.Logger
import unnamed.StaggeredFlow

/**
 * Receives the keyword groups to offer and three callbacks. onChoose gets the score, the chosen
 * keyword keys with duplicates and empty entries removed, and the typed message. onReport and
 * onClose take no arguments, and each is followed by dismiss().
 */
class CallerWriteReviewDialog(
    private val evaluateKeywords: EvaluateKeywords,
    val onChoose: ((Int, List<String>, String) -> Unit),
    private val onReport: (() -> Unit),
    private val onClose: (() -> Unit)
) : DialogFragment() {
    /**
     * Tag passed to Logger.error each time a negative keyword is toggled.
     */
    private val logTag = "WriteReviewDialog"

    /**
     * setStyle has to run here, before onCreateDialog builds the dialog, so that R.style.Dialog
     * applies to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog)
    }

    /**
     * Builds the dialog from the superclass, then replaces its content with the inflated Compose
     * host layout and hands that view to initView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With ADJUST_NOTHING the window is neither resized nor panned when the soft keyboard
        // opens for the message field.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Inflated with a null parent because the view is attached directly with setContentView.
        val view = LayoutInflater.from(context).inflate(R.layout.full_white_compose_layout, null)
        dialog.setContentView(view)
        initView(view = view)
        return dialog
    }

    /**
     * Runs after super.onStart(), which shows the dialog. The window is therefore already attached
     * when it is set to fill the screen, anchor to the bottom and use the bottom animation style.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            window?.apply {
                attributes.gravity = Gravity.BOTTOM
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setWindowAnimations(R.style.bottomDialogAnimation)
            }
        }
    }


    /**
     * Looks up the ComposeView by R.id.fcl_compose and sets all of the dialog's UI as its content.
     * The !! throws if the inflated layout has no such view.
     */
    private fun initView(view: View) {
        val composeView = view.findViewById<ComposeView>(R.id.fcl_compose)!!
        composeView.setContent {
            // Score starts at 5. The stepper below changes it, and the OK handler reads it.
            val likeScore = remember { mutableStateOf(5) }
            // Each selection list starts with one "" entry, which the OK handler strips before
            // reporting. The list is created again only when the remember key (the keyword list)
            // changes.
            val selectedPositionOption = remember(evaluateKeywords.positives) { mutableStateListOf("") }
            val selectedNegativesOption = remember(evaluateKeywords.negatives) { mutableStateListOf("") }
            // Controls whether the negative keyword chips are shown. It starts collapsed, so
            // negatives are hidden until the user taps the toggle.
            val expand = remember { mutableStateOf(false) }
            // Destructured into the current text and its setter. The setter is passed straight to
            // BasicTextField as onValueChange.
            val (message, onMessageChange) = remember {
                mutableStateOf("")
            }
            val context = LocalContext.current

            Box(modifier = Modifier.fillMaxSize()) {
                LazyColumn(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(horizontal = 20.dp)
                ) {

                    // Each item block is one lazily composed row of the scrolling form, in
                    // top-to-bottom order.
                    item {
                        customTextFromResource(
                            textRes = R.string.call_review_label_title,
                            color = AppColors.accentText(),
                            fontSize = 28.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )
                    }

                    item {
                        Spacer(modifier = Modifier.size(47.dp))

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 76.dp)
                                .clip(RoundedCornerShape(11.dp))
                                .background(AppColors.background66())
                                .padding(horizontal = 19.dp, vertical = 23.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            customText(
                                stringResource(id = R.string.call_review_label_likes),
                                Modifier,
                                AppColors.textPrimary(),
                                20,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center

                            )

                            // Binds the stepper to likeScore with min = 0 and step = 1, so the
                            // score can reach 0. A score of 0 triggers the extra prompt in the OK
                            // handler.
                            TorvalixAddSubtraction(
                                likeScore,
                                5,
                                min = 0,
                                step = 1,
                                fontColor = AppColors.highlight(),
                                true
                            )


                        }
                    }

                    // The whole positive section, heading included, is left out when there are no
                    // positive keywords.
                    if (evaluateKeywords.positives.isNotEmpty()) {
                        item {
                            Spacer(modifier = Modifier.size(40.dp))
                            customText(
                                text = stringResource(id = R.string.call_review_label_good),
                                color = AppColors.textPrimary(),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Spacer(modifier = Modifier.size(17.dp))
                            StaggeredFlow(itemSpacing = 15.dp, lineSpacing = 23.dp) {
                                // Each chip's colours and selection state are derived from whether
                                // its key is in selectedPositionOption. A tap toggles the key: a
                                // present key is removed, and an absent one is added.
                                evaluateKeywords.positives.forEach { d ->
                                    val onSelected: () -> Unit = {
                                        if (selectedPositionOption.contains(d.key)) selectedPositionOption.remove(d.key)
                                        else selectedPositionOption.add(d.key)
                                    }
                                    // Read during composition, so a change to the state list
                                    // recomposes the chip with the new colours.
                                    val isSelect = selectedPositionOption.contains(d.key)
                                    customText(
                                        text = d.label,
                                        modifier = Modifier
                                            .background(
                                                if (isSelect) AppColors.primary() else AppColors.background64(),
                                                RoundedCornerShape(50.dp)
                                            )
                                            .border(
                                                BorderStroke(
                                                    1.dp,
                                                    if (isSelect) AppColors.primary() else AppColors.background66()
                                                ),
                                                RoundedCornerShape(50.dp)
                                            )
                                            .selectable(
                                                isSelect,
                                                onClick = onSelected
                                            )
                                            .padding(horizontal = 30.dp, vertical = 11.dp),
                                        color = if (isSelect) AppColors.background64() else AppColors.textPrimary(),
                                        fontSize = 17.sp,
                                    )
                                }
                            }
                        }
                    }

                    // The negative section is left out entirely when there are no negative
                    // keywords. Otherwise its header row is always shown, and the chips appear
                    // only while expand is true.
                    if (evaluateKeywords.negatives.isNotEmpty()) {
                        item {
                            Spacer(modifier = Modifier.size(40.dp))
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                customText(
                                    text = stringResource(id = R.string.call_review_label_bad),
                                    color = AppColors.textPrimary(),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                Spacer(modifier = Modifier.size(24.dp))

                                // Tapping the label or the arrow flips expand. Chip selections
                                // live in selectedNegativesOption, outside this row, so they
                                // survive collapsing and re-expanding.
                                Row(
                                    modifier = Modifier.noneIndicationClickable {
                                        expand.value = !expand.value
                                    },
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    // The label text switches between the hidden and showed
                                    // strings depending on expand.
                                    customText(
                                        text = stringResource(if (expand.value) R.string.ui_label_hidden else R.string.ui_label_showed),
                                        color = AppColors.accentText(),
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        textAlign = TextAlign.Center
                                    )
                                    // Animates between 0 and -180 degrees whenever expand changes,
                                    // instead of jumping.
                                    val rotationValue by animateFloatAsState(targetValue = if (expand.value) -180f else 0f)
                                    Spacer(modifier = Modifier.size(6.dp))
                                    Image(
                                        painter = painterResource(id = R.mipmap.feed_common_arrow_xs_down_purple),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .width(7.dp)
                                            .graphicsLayer {
                                                // Rotating about the X axis by 180 degrees flips the
                                                // down arrow vertically, so it points up while the
                                                // list is expanded.
                                                this.rotationX = rotationValue
                                            }
                                    )
                                }

                            }

                            // animateContentSize animates the column's height as the chips are
                            // added or removed on toggle.
                            Column(modifier = Modifier.animateContentSize()) {
                                if (expand.value) {
                                    Spacer(modifier = Modifier.size(17.dp))
                                    // Same toggle rule as the positive chips, but using
                                    // selectedNegativesOption and the negative accent colour. Each
                                    // toggle also logs the whole list under logTag.
                                    StaggeredFlow(itemSpacing = 15.dp, lineSpacing = 23.dp) {
                                        evaluateKeywords.negatives.forEach { d ->
                                            val onSelected: () -> Unit = {
                                                if (selectedNegativesOption.contains(d.key)) selectedNegativesOption.remove(d.key)
                                                else selectedNegativesOption.add(d.key)
                                                Logger.error(
                                                    logTag,
                                                    "selectedNegativesOption $selectedNegativesOption"
                                                )
                                            }
                                            val isSelect = selectedNegativesOption.contains(d.key)
                                            customText(
                                                text = d.label,
                                                modifier = Modifier
                                                    .background(
                                                        if (isSelect) AppColors.negativeAccent() else AppColors.background64(),
                                                        RoundedCornerShape(50.dp)
                                                    )
                                                    .border(
                                                        BorderStroke(
                                                            1.dp,
                                                            if (isSelect) AppColors.negativeAccent() else AppColors.background66()
                                                        ),
                                                        RoundedCornerShape(50.dp)
                                                    )
                                                    .selectable(
                                                        isSelect,
                                                        onClick = onSelected
                                                    )
                                                    .padding(horizontal = 30.dp, vertical = 11.dp),
                                                color = if (isSelect) AppColors.background64() else AppColors.textPrimary(),
                                                fontSize = 17.sp,
                                            )
                                        }
                                    }

                                }
                            }
                        }


                    }
                    // Free-text section. Its content is reported as the third argument of
                    // onChoose.
                    item {
                        Spacer(modifier = Modifier.size(60.dp))

                        customText(
                            text = stringResource(id = R.string.call_review_label_other),
                            color = AppColors.textPrimary(),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.size(10.dp))

                        // The trailing lambda is the decoration box. It draws the border and
                        // padding, and the placeholder sits behind the editable text in the same
                        // Box.
                        BasicTextField(value = message, onValueChange = onMessageChange) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 100.dp)
                                    .border(
                                        BorderStroke(1.dp, AppColors.background66()),
                                        RoundedCornerShape(9.dp)
                                    )
                                    .padding(horizontal = 18.dp, vertical = 16.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The placeholder shows whenever the message is blank, including
                                // when it holds only whitespace.
                                if (message.isBlank()) customTextFromResource(
                                    textRes = R.string.call_review_placeholder,
                                    color = AppColors.hintText(),
                                    fontSize = 15.sp
                                )
                                // Draws the actual editable text field. Without this call the user
                                // could not see or edit the input.
                                it()

                            }
                        }
                    }
                    // The report link calls onReport first and then closes the dialog. onChoose is
                    // not called on this path.
                    item {
                        Spacer(modifier = Modifier.size(37.dp))
                        blueTipForResource(R.string.share_pop_report, {
                            onReport.invoke()
                            dismiss()
                        })
                    }
                    // Bottom space so the last list items can scroll clear of the OK button, which
                    // is overlaid at the bottom of the Box.
                    item {
                        Spacer(modifier = Modifier.size(105.dp))

                    }
                }

                // The close icon is drawn over the list's top-left corner because it comes after
                // the LazyColumn in the same Box.
                Image(
                    painter = painterResource(id = R.mipmap.l10_icon_close_03),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 17.dp, start = 24.dp)
                        .size(18.dp)
                        .noneIndicationClickable {
                            // Closing goes through a prompt from DialogUtils. onClose and dismiss
                            // run only inside the lambda handed to that prompt, not directly on
                            // tap.
                            DialogUtils.showCallReviewCancel(context) {
                                onClose.invoke()
                                dismiss()
                            }
                        }
                )

                // Aligned to the bottom of the full-size Box, so the OK button stays fixed while
                // the list scrolls underneath it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Handles submission. Example: positives ["", "a"] and negatives ["", "b",
                    // "a"] merge to ["", "a", "", "b", "a"] and end as ["a", "b"].
                    customTextFromResource(
                        textRes = R.string.ui_ok,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 42.dp)
                            .padding(horizontal = 22.dp)
                            .clip(RoundedCornerShape(9.dp))
                            .background(AppColors.primary())
                            .padding(vertical = 10.dp)
                            .noneIndicationClickable {
                                // Merge the selected keys of both groups and drop the empty initial entries
                                val data = selectedPositionOption.toMutableList().apply {
                                    addAll(
                                        selectedNegativesOption.toMutableList()
                                    )
                                }
                                // toMutableSet keeps first-occurrence order, so clearing data and
                                // refilling it from the set removes duplicates without reordering.
                                // In the example this gives ["", "a", "b"].
                                data.toMutableSet().toList().also { data.clear(); data.addAll(it) }
                                // Removes every "" entry. For example, ["", "a", "", "b"] becomes
                                // ["a", "b"]. A key present in both groups appears once, because
                                // data was de-duplicated above.
                                data.removeAll {
                                    it == ""
                                }

                                // A score of 0 needs an extra prompt. onChoose and dismiss then
                                // run inside the lambda given to showNoLikeReview, using the
                                // score, keys and message captured at the time of the tap.
                                if (likeScore.value == 0) {
                                    DialogUtils.showNoLikeReview(context) {
                                        onChoose.invoke(
                                            likeScore.value,
                                            data,
                                            message
                                        )
                                        dismiss()
                                    }
                                    // Returning here skips the dismiss() at the end, so the dialog
                                    // stays open while the prompt is shown.
                                    return@noneIndicationClickable
                                } else {
                                    // For any non-zero score the result is reported right away,
                                    // with no further prompt.
                                    onChoose.invoke(
                                        likeScore.value,
                                        data,
                                        message
                                    )
                                }

                                // Reached only on the non-zero branch. The zero branch dismisses
                                // from the prompt's callback.
                                dismiss()

                            },
                        color = AppColors.background64(),
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }


        }
    }
}
