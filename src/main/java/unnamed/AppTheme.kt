/*
 * Exposes one Material 3 Typography, built with the library's default styles, under several names.
 * Also pairs two AppColors values for the dialogs.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's text styles (Material 3 type scale). */
val appTypography: Typography = Typography()

/**
 * Returns the same shared instance as the property, as a function call.
 */
fun appTypography(): Typography = appTypography

/** Text styles under the name the dialogs use. */
fun theme(): Typography = appTypography

/** The two colours read through [AppTheme.colors]. */
class AppThemeColors(val surface: Color, val default: Color)

/**
 * Every typography accessor here returns that same object. The text-style getters read from it on
 * each access.
 */
object AppTheme {
    val typography: Typography = appTypography
    val baseTypography: Typography = appTypography
    val bodySmall: TextStyle get() = typography.bodySmall
    val bodyMedium: TextStyle get() = typography.bodyMedium
    val bodyLarge: TextStyle get() = typography.bodyLarge
    val headlineMedium: TextStyle get() = typography.headlineMedium

    /**
     * Built once, when AppTheme is first used, so it keeps the AppColors values read at that
     * moment.
     */
    private val colors = AppThemeColors(surface = AppColors.surface, default = AppColors.textPrimary)

    fun typography(): Typography = typography

    fun a(): Typography = typography

    fun colors(): AppThemeColors = colors
}

/**
 * Gives the same styles as AppTheme, read straight from the top-level value.
 */
object AppTypography {
    val bodySmall: TextStyle get() = appTypography.bodySmall
    val bodyMedium: TextStyle get() = appTypography.bodyMedium
    val bodyLarge: TextStyle get() = appTypography.bodyLarge

    fun typography(): Typography = appTypography
}
