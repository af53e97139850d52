package unnamed

/**
 * A translation row's taps (TranslationViewHolder, TranslationAdapter): vote the translation up or
 * down, open it (its comments), open its translator. Each hands over the translation's or the
 * user's hash. The same listener serves the list's sentence head (SentenceActionListener).
 * TranslationTextListFragment implements it.
 */
interface TranslationActionListener : SentenceActionListener {
    fun setTransFavorite(trans: String, favorite: Boolean)

    fun onTransItemSelected(trans: String)

    fun openUserPage(userID: String)
}
