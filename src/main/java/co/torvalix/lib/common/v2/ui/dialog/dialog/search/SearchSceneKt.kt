package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import android.text.TextUtils
import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.SearchListSkipData
import co.torvalix.lib.common.v2.bean.dialog.SearchSuggestNetData
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.viewmodel.dialog.SearchViewModel
import unnamed.AppTypography
import unnamed.ColorTokens

/**
 * 🔍 Search feature Compose UI
 */
// Search box reset - reacts to the input reset signal
@Composable
private fun BackActionEffect(
    inputState: MutableState<String>,
    resetState: State<Boolean?>,
) {
    // Clear the input when the reset signal is true
    if (resetState.value == true) {
        // While the observed value stays true, every recomposition writes the empty string again,
        // so the input cannot keep text until the signal turns false or null; null counts as no
        // reset.
        inputState.value = ""
    }
}

// Search input content - top search bar layout
@Composable
private fun SearchInputContent(
    inputState: MutableState<String>,          // input text state
    inputFocusState: MutableState<Boolean>,    // input focus state
    onClickClose: () -> Unit,                  // close search callback
    onClickSearch: (String) -> Unit,           // run search callback
    onInputChanger: (String) -> Unit,          // input text changed callback
    onInputFocusClear: () -> Unit,             // clear focus callback
) {
    // Whole search bar layout
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(50.dp, 50.dp)
            .background(ColorTokens.surfaceColor()),
        verticalAlignment = Alignment.CenterVertically,    // vertically centered
        horizontalArrangement = Arrangement.Start,         // start aligned
    ) {
        // Back button
        Image(
            painter = painterResource(id = R.drawable.l10_icon_back_left_01),
            contentDescription = "onBack",
            modifier = Modifier
                .size(35.dp, 50.dp)
                .noneIndicationClickable { onClickClose.invoke() }
                .padding(top = 15.dp, bottom = 15.dp),
        )

        // Whether the trimmed input is non-empty
        val isNoEmpty = !TextUtils.isEmpty(inputState.value.trim())

        // Runs the search with the trimmed input
        val onSubmitSearch = { -> onClickSearch(inputState.value.trim()) }

        // Rounded input area
        Box(
            Modifier
                .weight(1f)
                .heightIn(max = 50.dp)
                .padding(top = 5.dp, bottom = 5.dp)
                .background(ColorTokens.inputBackgroundColor(), RoundedCornerShape(10)),
            contentAlignment = Alignment.Center,
        ) {
            // Focus requester of the input
            val inputFocusRequest = remember { FocusRequester() }

            // Text field value kept across recompositions
            var textFieldValueState by remember {
                // Only the first composition's text is captured here; text and cursor are
                // overwritten from inputState on every recomposition, so this state carries the
                // other TextFieldValue fields, such as the IME composition range, between edits.
                mutableStateOf(TextFieldValue(text = inputState.value))
            }

            // Value shown in the input, cursor at the end
            val inputTextFieldValue = textFieldValueState.copy(
                text = inputState.value,
                selection = TextRange(inputState.value.length)
            )

            // Input text style
            val textStyle = AppTypography.typography().bodyMedium.copy(
                color = ColorTokens.inputTextColor(),   // text color
                fontSize = 15.sp,                       // font size
                textAlign = TextAlign.Start,            // start aligned
            )

            // Soft keyboard options (search key)
            val keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search,  // show the search key on the soft keyboard
            )

            // Soft keyboard actions (search key runs the search)
            val keyboardActions = KeyboardActions(
                onSearch = { onSubmitSearch.invoke() },  // run the search when the search key is pressed
            )

            // Basic Compose text input
            BasicTextField(
                value = inputTextFieldValue,   // current value
                onValueChange = {  // text changed callback
                    textFieldValueState = it  // update the local text state
                    onInputChanger(it.text)  // notify the input change
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 35.dp, end = 40.dp)  // leave room for the search icon and clear button
                    .focusRequester(inputFocusRequest)    // bind the focus requester
                    .onKeyEvent {  // listen to key events
                        // The handler sees both key down and key up,
                        // so clearing focus can run twice for one press.
                        if (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK) {  // back key
                            onInputFocusClear.invoke()  // clear focus
                        }
                        // Returning false leaves the event unconsumed, so other key handlers and
                        // the default back handling still receive it.
                        return@onKeyEvent false  // do not consume the event
                    }
                    .onFocusChanged {  // listen to focus changes
                        // hasFocus is also true when a child holds focus. This flag alone decides
                        // whether the suggestion overlay is shown.
                        inputFocusState.value = it.hasFocus  // update the focus state
                    },
                textStyle = textStyle,               // text style
                keyboardOptions = keyboardOptions,   // keyboard options
                keyboardActions = keyboardActions,   // keyboard actions
                singleLine = true
            )

            // Search icon + placeholder text (shown while the input is empty)
            Row(
                Modifier
                    .align(Alignment.CenterStart)
                    .height(40.dp)
                    .padding(start = 10.dp),  // start margin
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Search icon
                Image(
                    painter = painterResource(id = R.drawable.m12_icon_search_01),
                    contentDescription = "icon",
                    modifier = Modifier.size(20.dp),
                )

                Spacer(Modifier.size(5.dp))  // gap

                // Placeholder text (hidden when the input is non-empty)
                customText(
                    text = if (isNoEmpty) "" else stringResource(id = R.string.search_placeholder),
                    color = ColorTokens.hintTextColor(),
                    fontSize = 15.sp,
                    textStyle = AppTypography.typography().bodyMedium,
                )
            }

            // Clear button (x) - shown when the input is non-empty
            if (isNoEmpty) {
                // Drawn after the text field in the same Box, so it sits above the field's 40 dp
                // end padding and takes the taps there.
                Image(
                    painter = painterResource(id = R.drawable.l10_icon_close_05),
                    contentDescription = "onClear",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(40.dp)
                        .padding(10.dp)
                        .noneIndicationClickable {
                            // onSubmitSearch reads inputState.value when invoked, not when it was
                            // created, so the next call searches with the empty string just
                            // written.
                            inputState.value = ""  // clear the input
                            // With the input now empty this runs launchSearch with "", which also
                            // clears focus.
                            onSubmitSearch.invoke()  // search again after clearing
                        }
                )
            }
        }

        // Search button
        Box(
            Modifier
                .heightIn(min = 50.dp)
                .padding(start = 10.dp, end = 10.dp)
                .noneIndicationClickable(isNoEmpty) { onSubmitSearch.invoke() },
            contentAlignment = Alignment.Center,
        ) {
            // The box's click receives isNoEmpty, and the label color follows the same flag, so
            // both depend on the trimmed input being non-empty.
            customText(
                text = stringResource(id = R.string.search_btn),
                color = if (isNoEmpty) ColorTokens.accentColor() else ColorTokens.disabledTextColor(),  // color depends on whether a search is possible
                textStyle = AppTypography.typography().bodySmall,  // theme typography
            )
        }
    }
}

// Main search screen
@Composable
fun SearchScene(
    onClickUser: (String) -> Unit,
    onClickDialog: (String) -> Unit,
    onClickMoreSearch: (SearchListSkipData) -> Unit,
    searchModel: SearchViewModel = viewModel(),
) {
    // Search active state
    val isSearchActive = searchModel.getSearchActive().observeAsState()

    // observeAsState starts at null, which counts as inactive. The remembered states below sit
    // after this return, so closing the search discards them and reopening starts from an empty
    // input.
    if (isSearchActive.value != true) {
        // Search UI is not shown while search is inactive
        return
    }

    // Reset the search with an empty keyword
    LaunchedEffect(Unit) { searchModel.performSearch("") }

    // Input state
    val inputState = remember { mutableStateOf("") }
    // Focus state
    val inputFocusState = remember { mutableStateOf(false) }

    // Focus manager (used to hide the keyboard)
    val focusManager = LocalFocusManager.current
    // Clearing focus makes onFocusChanged set inputFocusState to false, which removes the
    // suggestion overlay.
    val clearFocus = { focusManager.clearFocus() }

    /**
     * Runs a search for the given keyword
     */
    val launchSearch = { searchText: String ->
        // Sync the keyword to the input state
        inputState.value = searchText
        // Start the search
        searchModel.performSearch(searchText)
        // Clear focus (hides the keyboard)
        clearFocus.invoke()
    }

    // Search screen
    Column(
        Modifier
            .fillMaxSize(),  // fill the screen
        verticalArrangement = Arrangement.Top,    // arranged from the top
        horizontalAlignment = Alignment.Start,    // start aligned
    ) {
        // Top search input
        SearchInputContent(
            inputState = inputState,
            inputFocusState = inputFocusState,
            onClickClose = {
                searchModel.toggleSearch()  // close the search screen
            },
            onClickSearch = launchSearch,  // search callback
            onInputChanger = {
                searchModel.loadSearchSuggest(text = it)  // load search suggestions
                inputState.value = it  // update the input state
            },
            onInputFocusClear = clearFocus,  // clear focus callback
        )

        // Divider
        Divider(
            Modifier.fillMaxWidth(),
            color = ColorTokens.dividerColor(),
        )

        // Search results / history / suggestions area
        Box(
            Modifier
                .fillMaxSize()
                .background(ColorTokens.pageBackgroundColor()),  // background color
            contentAlignment = Alignment.TopStart,  // content at the top start
        ) {
            // Search results and history
            SearchResponseScene(
                suggestState = searchModel.getEmptyInput().observeAsState(),
                historyTextState = searchModel.getSearchHistory().observeAsState(),
                responseItemsState = searchModel.getSearchResponse().observeAsState(),
                onClickClearHistory = { searchModel.clearSearchHistory() },
                onClickSearch = launchSearch,
                onClickUser = onClickUser,
                onClickDialog = onClickDialog,
                onClickMoreSearch = {
                    it.searchKey = inputState.value
                    onClickMoreSearch.invoke(it)
                },
            )

            // Search suggestions
            SearchSuggestScene(
                inputState = inputState,
                inputFocusState = inputFocusState,
                suggestDataState = searchModel.getSuggestions().observeAsState(),
                onClickSearch = launchSearch,
                onClickSearchCancel = { launchSearch.invoke(inputState.value) },
            )
        }
    }

    // Clears the input when the reset signal is set
    BackActionEffect(
        inputState = inputState,
        resetState = searchModel.getLoading().observeAsState(),
    )
}

// Search suggestions
@Composable
private fun SearchSuggestScene(
    inputState: State<String>,
    inputFocusState: MutableState<Boolean>,
    suggestDataState: State<List<SearchSuggestNetData>?>,
    onClickSearch: (String) -> Unit,
    onClickSearchCancel: () -> Unit,
) {
    // Current suggestion data
    val suggestDataList = suggestDataState.value ?: ArrayList()

    // Suggestions are only shown while the input has focus
    if (!inputFocusState.value) return

    // Drawn after the results in the same Box, this mask covers them while the input has focus,
    // even with no suggestions. A tap on it runs launchSearch with the current input, so leaving
    // the overlay also searches and clears focus.
    Box(
        Modifier
            .fillMaxSize()    // full screen
            .background(ColorTokens.maskColor())    // mask background
            .noneIndicationClickable { onClickSearchCancel.invoke() },  // tap outside to close
        contentAlignment = Alignment.TopStart,    // content at the top start
    ) {
        // Suggestion list
        if (suggestDataList.isNotEmpty()) {
            // Taps on an item go to the item's own click handler.
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.surfaceColor())
            ) {
                // One item per suggestion with no keys, so items are tracked by position.
                for (suggestData in suggestDataList) {
                    item {
                        // Single suggestion item
                        SearchSuggestTextItemContent(
                            suggestData.label,
                            inputState.value,
                            onClickSearch
                        )
                    }
                }
            }
        }
    }
}

// Single search suggestion item
@Composable
private fun SearchSuggestTextItemContent(
    text: String,           // suggestion text
    lightText: String,      // keyword to highlight
    onClickItem: (String) -> Unit,  // click callback
) {
    // The click handler comes after the padding, so only the area inside the 15/13 dp padding
    // responds to taps.
    Box(
        Modifier
            .fillMaxWidth()    // fill the width
            .background(ColorTokens.surfaceColor())
            .padding(
                start = 15.dp,
                top = 13.dp,
                end = 15.dp,
                bottom = 13.dp
            )
            .noneIndicationClickable { onClickItem.invoke(text) },  // search on click
        contentAlignment = Alignment.CenterStart,  // vertically centered, start aligned
    ) {
        // AnnotatedString with the keyword highlighted
        val annotatedString = buildAnnotatedString {
            // Position of the keyword in the text, ignoring case
            val start = text.indexOf(lightText, 0, true)

            // indexOf returns 0 for an empty keyword, so the isNotEmpty check sends empty input to
            // the plain branch. The match ignores case, only the first occurrence is highlighted,
            // and the keyword is the untrimmed input, so trailing spaces must match too.
            if (start != -1 && lightText.isNotEmpty()) {
                // Keyword found, build the text in parts
                val lightTextString = text.substring(start, start + lightText.length) // highlighted part
                // For "Hello World" and keyword "wor": start is 6, leading part "Hello ",
                // highlighted "Wor", trailing "ld".
                val firstString = text.substring(0, start)               // leading part
                val lastString = text.substring(start + lightText.length)       // trailing part

                // Leading part
                append(firstString)

                // Highlighted part (accent color, bold)
                withStyle(
                    SpanStyle(
                        color = ColorTokens.accentColor(),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The highlighted part is cut from the suggestion, so it keeps the
                    // suggestion's casing, not the typed casing.
                    append(lightTextString)
                }

                // Trailing part
                append(lastString)
            } else {
                // Keyword not found, append the text as is
                append(text)
            }
        }

        // Rich text display
        customTextWithInlineContent(
            text = annotatedString,
            fontSize = 17.sp,  // rich text font size 17sp
            textStyle = AppTypography.typography().bodyLarge,
        )
    }
}
