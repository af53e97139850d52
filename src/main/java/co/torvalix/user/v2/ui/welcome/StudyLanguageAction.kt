/*
 * Re-applies the model's current study languages through updateStudyLanguage, passing an empty
 * list when studyLangs holds null.
 */
package co.torvalix.user.v2.ui.welcome

import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel

private class StudyLanguageAction(val languageModel: LanguageViewModel) : () -> Unit {
    override fun invoke() {
        val l = languageModel.studyLangs.value
        languageModel.updateStudyLanguage(l ?: arrayListOf())
    }
}
