/*
 * Renders an onboarding screen where the user picks languages from a two-column grid and then
 * continues with a bottom button. The top-level composable reads two State holders, the supported
 * languages and the ordered selected language codes, and passes item clicks up unchanged.
 * OnBoardingLanguageContent joins the two lists into InterestedLangData items that carry each
 * language's position in the selection. OnBoardingLanguageBoxNew draws one item and highlights it
 * with a numbered badge when that position is above zero. Nothing here changes the selection, so
 * the caller must update selectedListState for the screen to redraw.
 */
package co.torvalix.user.v2.ui.welcome.boarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData
import co.torvalix.lib.common.v2.bean.user.InterestedLangData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R

import unnamed.AppColors
import unnamed.AppTheme

/**
 * Both State values are read during composition, so a new supported list or selection recomposes
 * the grid and the button state.
 */
@Composable
fun OnBoardingLanguageSceneNew(
    supportListState: State<List<LocalLangLevelData>?>,
    selectedListState: State<List<String>?>,
    onClickLanguageItem: (InterestedLangData) -> Unit,
    onClickBackAction: () -> Unit = {},
    onClickEnter: () -> Unit = {},
    statusBarHeightDp: Dp
) {
    // The background comes before the paddings, so its colour also fills the status bar area that
    // the top padding reserves.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.backgroundColor)
            .padding(top = statusBarHeightDp)
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //top back btn and title/desc
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // After 15dp of padding on each side of the 50dp box, the arrow is drawn in the
                // inner 20dp square.
                Image(
                    painter = painterResource(id = R.drawable.l10_icon_back_left_01),
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .padding(15.dp)
                        .noneIndicationClickable {
                            onClickBackAction()
                        }
                )
                // The description is a plain string wrapped as an AnnotatedString, with no styling
                // added.
                OnBoardingTopTitleAndDesc(
                    title = R.string.onboarding_v3_lang_title,
                    desc = buildAnnotatedString { append(stringResource(R.string.onboarding_v3_lang_desc)) },
                    modifier = Modifier.padding(top = 11.dp)
                )
            }
            //center language layout
            Box(
                modifier = Modifier
                    .padding(top = 61.dp)
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The enclosing Box takes the height left over through weight(1f), which keeps the
                // button and spacers at the bottom while the grid fills the middle.
                OnBoardingLanguageContent(supportListState, selectedListState, onClickLanguageItem)
            }

            //bottom btn
            val hasSelected = selectedListState.value?.size ?: 0 > 0
            Spacer(modifier = Modifier.height(36.dp))
            // hasSelected is false when the selection is null or empty; the button is then drawn
            // at 0.6 alpha and hasSelected is passed to noneIndicationClickable along with the
            // enter action.
            customTextFromResource(
                R.string.onboarding_v3_lang_btn,
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .fillMaxWidth()
                    .background(
                        color = if (hasSelected) AppColors.buttonColor else AppColors.buttonColor.copy(
                            alpha = 0.6f
                        ),
                        shape = RoundedCornerShape(20)
                    )
                    .noneIndicationClickable(hasSelected) { onClickEnter() }
                    .padding(vertical = 20.dp, horizontal = 30.dp),
                textAlign = TextAlign.Center,
                color = AppColors.buttonTextColor,
                fontSize = 17.sp
            )

            Spacer(modifier = Modifier.height(66.dp))
        }
    }
}

@Composable
private fun OnBoardingLanguageContent(
    supportListState: State<List<LocalLangLevelData>?>,
    selectedListState: State<List<String>?>,
    onClickItem: (InterestedLangData) -> Unit
) {
    // A null or empty supported list renders nothing, so the middle area stays blank.
    supportListState.value?.let {
        if (it.isEmpty()) return
        // A null selection counts as empty, so every rank comes out as 0.
        val selectList = selectedListState.value ?: arrayListOf()
        // For example, supported [en, fr, ja] with selected [ja, en] gives en rank 2, fr rank 0
        // (indexOf -1 plus 1) and ja rank 1; if a code repeats in the selection, indexOf uses its
        // first position.
        val list = arrayListOf<InterestedLangData>()
        // rank is the 1-based position in the selection, 0 when not selected
        it.forEach { rawLang ->
            list.add(InterestedLangData(rawLang.lang, selectList.indexOf(rawLang.lang) + 1))
        }
        // The list is rebuilt on every recomposition, and the cells keep the supported list's
        // order, two per row.
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            items(list) { item ->
                OnBoardingLanguageBoxNew(item, onClickItem)
            }
        }
    }
}

@Composable
private fun OnBoardingLanguageBoxNew(
    languageData: InterestedLangData,
    onClickItem: (InterestedLangData) -> Unit
) {
    // Only the rank tells whether an item is selected, so the box and its badge always agree with
    // the order in selectedListState.
    val isSelected = languageData.rank > 0
    // The background and border are applied before the inner padding, so they frame the icon and
    // text.
    Row(
        modifier = Modifier
            .padding(horizontal = 6.dp, vertical = 7.5.dp)
            .background(
                color = if (isSelected) AppColors.accentColor else AppColors.backgroundColor,
                RoundedCornerShape(11.dp)
            )
            .border(
                width = if (isSelected) 1.dp else 0.dp,
                color = if (isSelected) AppColors.borderColor else Color.Transparent,
                RoundedCornerShape(11.dp)
            )
            .padding(horizontal = 23.dp, vertical = 13.dp)
            .noneIndicationClickable(canFastClick = false) {
                // The item is passed with the rank it had when drawn; deciding whether this adds
                // or removes the language is left to the caller.
                onClickItem(languageData)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A result of 0 means there is no icon, so the Image is skipped, but the 5dp spacer below
        // is still added.
        val iconResId = DataAss.getIconLangByRound(languageData.lang)
        if (iconResId != 0) {
            Image(
                painter = painterResource(id = iconResId), contentDescription = null,
                modifier = Modifier.size(19.dp)
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        // The context is read here because getLanguageName takes it together with the language
        // code.
        val context = LocalContext.current
        // weight(1f) lets the name take the row's remaining width, which pushes the badge to the
        // right end.
        customText(
            text = TorvalixDataManage.getLanguageName(context, languageData.lang),
            color = if (isSelected) AppColors.backgroundColor else AppColors.accentColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            textStyle = AppTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f)
        )
        // The badge is a Box that stacks the rank text over an 18dp circular Surface; widthIn only
        // sets a minimum width, so the Surface itself can be wider than 18dp.
        if (isSelected) {
            Box(contentAlignment = Alignment.Center) {
                Surface(
                    modifier = Modifier
                        .height(18.dp)
                        .widthIn(min = 18.dp),
                    shape = CircleShape,
                    color = AppColors.badgeColor,
                    border = BorderStroke(1.dp, AppColors.backgroundColor)
                ) {}
                // The number shown is the 1-based position of this language in the selection
                // order.
                customText(
                    text = "${languageData.rank}",
                    modifier = Modifier,
                    fontSize = 10.sp,
                    color = AppColors.backgroundColor,
                    textAlign = TextAlign.Center,
                    textStyle = AppTheme.typography.bodySmall
                )
            }
        }
    }
}
