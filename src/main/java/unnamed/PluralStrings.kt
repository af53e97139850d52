package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Picks one of a count's three string forms, as the app's other counts do (StringUtils): exactly 1
 * uses [oneRes], 2 to 4 [twoRes], 5 and up [moreRes], each formatted with the count. A count below 1
 * shows [zeroText] when given, else the [moreRes] form.
 */
object PluralStrings {

    @Composable
    fun pluralString(
        num: Int,
        @StringRes oneRes: Int,
        @StringRes twoRes: Int,
        @StringRes moreRes: Int,
        zeroText: String? = null
    ): String {
        if (num < 1 && zeroText != null) return zeroText
        val res = if (num == 1) oneRes else if (num in 2..4) twoRes else moreRes
        return stringResource(res, num)
    }
}
