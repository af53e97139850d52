/*
 * Builds a Compose screen that lists language entries from the paged data in
 * LanguagePatronViewModel. LanguagePatronScene collects the view model's pager and hands the items
 * to TorvalixLazyColumnScene. It puts a banner and a rank caption above the list and draws one
 * LanguagePatronRowContent card for each loaded entry. Each card shows the entry's rank, language
 * name and pot balance, plus its best patron or a none label, and passes the entry's lang string
 * out through the callbacks on tap. LanguagePatronTopBar is drawn separately and only reports a
 * back tap through onClickClose.
 */
package co.torvalix.user.v2.ui.assets

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems

import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.user.LanguagePatronNetResponse
import co.torvalix.lib.common.v2.ui.fragment.ItemRightActionButton
import co.torvalix.lib.common.v2.ui.material.TorvalixLazyColumnScene
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.user.LanguagePatronViewModel
import co.torvalix.user.v2.R

import unnamed.AppColors
import unnamed.AppTheme

/**
 * Static banner with no inputs, placed as the first header item of the list; each of its two texts
 * may wrap onto up to ten lines before being cut.
 */
@Composable
internal fun LanguagePatronLabelContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.headerBackground())
            .padding(
                horizontal = 15.dp,
                vertical = 30.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        customText(
            text = stringResource(id = R.string.donate_lang_title),
            color = AppColors.surface(),
            maxLines = 10,
            textStyle = AppTheme.typography().headlineMedium
        )
        customText(
            text = stringResource(id = R.string.donate_lang_disc),
            color = AppColors.surface(),
            maxLines = 10,
            fontSize = 17.sp,
            textStyle = AppTheme.typography().bodyLarge
        )
    }
}

/**
 * Draws one ranked card; index is shown exactly as given, so the caller must already pass the
 * 1-based rank, and both callbacks receive patronData.lang rather than the index.
 */
@Composable
internal fun LanguagePatronRowContent(
    index: Int,
    patronData: LanguagePatronNetResponse,
    onClickPatron: (String) -> Unit,
    onClickPatronDetail: (String) -> Unit
) {
    // The first padding sits outside the background and leaves a 15dp gap around the card; the
    // second sits inside it and pads the content within the rounded card; RoundedCornerShape(10)
    // rounds each corner by ten percent of the card's size.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 15.dp,
                vertical = 5.dp,
            )
            .fillMaxWidth()
            .background(
                color = AppColors.surface(), shape = RoundedCornerShape(10)
            )
            .padding(
                horizontal = 15.dp,
                vertical = 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The rank cell is at least 37dp wide, matching the 37dp start padding of the divider
            // and bottom row, so those line up under the language name; ranks 1 to 3 take the
            // highlight colour and rank 4 onward the secondary colour.
            Box(
                modifier = Modifier
                    .widthIn(min = 37.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The first three ranks are highlighted
                customText(
                    text = index.toString(),
                    color = if (index <= 3) AppColors.rankHighlight() else AppColors.secondaryText(),
                    textStyle = AppTheme.typography().titleLarge,
                )
            }

            // The raw lang code is turned into a display name through TorvalixDataManage with the
            // current context; the same raw code, not this name, is what the callbacks receive.
            customText(
                text = TorvalixDataManage.getLanguageName(
                    LocalContext.current,
                    patronData.lang
                ),
                textStyle = AppTheme.typography().titleLarge
            )
            // The weighted spacer takes all spare width, pushing the diamond icon and balance to
            // the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.l10_icon_diamond_01),
                contentDescription = "",
                modifier = Modifier
                    .size(22.dp)
            )
            Spacer(modifier = Modifier.size(3.dp))
            // The balance is formatted by StringUtils.formatNumber; the 5dp top padding shifts
            // this larger 22sp text down.
            customText(
                text = StringUtils.formatNumber(patronData.potBalance),
                modifier = Modifier.padding(top = 5.dp),
                color = AppColors.balanceText(),
                fontSize = 22.sp,
                textStyle = AppTheme.typography().headlineMedium,
            )
        }
        // Starts at 37dp so the line begins under the language name, not under the rank.
        Divider(
            modifier = Modifier
                .padding(start = 37.dp, top = 10.dp, bottom = 10.dp)
                .fillMaxWidth(),
            color = AppColors.divider()
        )
        // The bottom row holds the best-patron area on the left and the action button on the
        // right.
        Row(
            modifier = Modifier
                .padding(start = 37.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the patron area whatever width the button leaves; taps here are
            // ignored when there is no best patron, so onClickPatronDetail is only called for
            // entries that have one.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .noneIndicationClickable {
                        // Details only exist once a language has a best patron
                        if (patronData.patronBest != null)
                            onClickPatronDetail.invoke(
                                patronData.lang
                            )
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a best patron the area shows avatar, label, the patron's name and a right
                // arrow that hints it can be tapped; without one it shows only the none text.
                if (patronData.patronBest != null) {
                    TorvalixUserAvatar(patronData.patronBest, Modifier.size(17.dp))
                    Spacer(modifier = Modifier.size(2.dp))
                    customText(
                        text = stringResource(id = R.string.contribute_rank_label_pot_best),
                        fontSize = 11.sp,
                        textStyle = AppTheme.typography().bodySmall
                    )
                    TorvalixVipUserName(
                        userData = patronData.patronBest,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.size(2.dp))
                    Image(
                        painter = painterResource(id = R.drawable.l10_icon_arrow_right_01),
                        contentDescription = "",
                        modifier = Modifier.size(7.dp)
                    )
                } else {
                    customText(
                        text = stringResource(id = R.string.donate_label_none_disc), color = AppColors.secondaryText(),
                        textStyle = AppTheme.typography().bodySmall,
                    )
                }

            }
            // The label switches between donate_btn and donate_btn_seize depending on whether a
            // best patron exists, but the action is the same in both cases: onClickPatron with the
            // entry's lang.
            ItemRightActionButton(
                buttonText = if (patronData.patronBest != null) stringResource(id = R.string.donate_btn) else stringResource(
                    id = R.string.donate_btn_seize
                ),
                onClickAction = {
                    onClickPatron.invoke(patronData.lang)
                }
            )
        }
    }
}

/**
 * Screen entry point; by default the view model comes from viewModel(), so it is tied to the
 * current owner, and the two callbacks are passed to every row.
 */
@Composable
internal fun LanguagePatronScene(
    onClickPatronLang: (String) -> Unit,
    onClickPatronDetail: (String) -> Unit,
    dataViewModel: LanguagePatronViewModel = viewModel()
) {
    // collectAsLazyPagingItems turns the pager into list items that load further pages as the user
    // scrolls.
    val lazyPagingItems = dataViewModel.patronListPager.collectAsLazyPagingItems()
    // The header items come before the paged rows; the row builder gets a zero-based index, so
    // index 0 shows as rank 1, and a null item, such as one not loaded yet, draws nothing.
    TorvalixLazyColumnScene(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppColors.pageBackground()
            ),
        pagingItems = lazyPagingItems,
        topOtherContent = {
            item { LanguagePatronLabelContent() }
            item {
                // Caption block between the banner and the first ranked card, using two small
                // secondary-colour texts.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 15.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    customText(
                        text = stringResource(id = R.string.donate_lang_rank_title),
                        color = AppColors.secondaryText(),
                        fontSize = 11.sp,
                        textStyle = AppTheme.typography().bodySmall
                    )
                    customText(
                        text = stringResource(id = R.string.donate_lang_rank_disc),
                        color = AppColors.secondaryText(),
                        fontSize = 11.sp,
                        textStyle = AppTheme.typography().bodySmall
                    )
                }
            }
        }
    ) { index: Int, patronData: LanguagePatronNetResponse? ->
        // Ranks shown to the user start at 1
        patronData?.let { LanguagePatronRowContent(index + 1, it, onClickPatronLang, onClickPatronDetail) }
    }
}

/**
 * Header bar in the banner's colour, at least 50dp tall, holding only the back control at its
 * start.
 */
@Composable
internal fun LanguagePatronTopBar(
    onClickClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .background(color = AppColors.headerBackground()),
        contentAlignment = Alignment.TopStart,
    ) {
        // The size comes before the padding, so a 30dp icon is drawn in a 50dp box; the clickable
        // comes after the padding, so only the inner 30dp area reacts to taps, and it shows no
        // press indication.
        Image(
            modifier = Modifier
                .size(50.dp)
                .padding(10.dp)
                .noneIndicationClickable {
                    // Closing is left to the caller; the bar itself does nothing else on tap.
                    onClickClose.invoke()
                }
                .align(alignment = Alignment.CenterStart),
            painter = painterResource(id = R.drawable.l10_icon_back_left_04),
            contentDescription = "",
        )
    }
}
