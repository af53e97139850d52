/*
 * Wraps a nullable-String callback as a no-argument function that always passes null.
 */
package co.torvalix.user.v2.ui.info

private class LanguageDetailClickAction(
    private val onClickLanguageDetail: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickLanguageDetail(null)
    }
}
