/*
 * Seven answer states for a question, from None through Forget, in declaration order.
 */
package co.torvalix.lib.common.enums;

public enum AnswerQuestionsStatus {

    None,


    NotStart,


    Right,


    Wrong,


    FinishedStep1,


    FinishedStep2,

    Forget
}
