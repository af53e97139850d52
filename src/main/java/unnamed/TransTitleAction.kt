package unnamed

/**
 * The head row of a translation's comment page (TranslationTitleHolder, TransTitleBinder): vote the
 * translation up or down, open its translator. TranslationCommentFragment implements it.
 */
interface TransTitleAction {
    fun updateTransLike(transHash: String, like: Boolean)

    fun openUserPage(userHash: String)
}
