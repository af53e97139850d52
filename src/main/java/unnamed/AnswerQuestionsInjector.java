/*
 * Lets the DI graph inject dependencies into the answer-questions activity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.AnswerQuestionsActivity;

public interface AnswerQuestionsInjector {
    void injectAnswerQuestions(AnswerQuestionsActivity answerQuestionsActivity);
}
