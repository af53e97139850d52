/*
 * Groups answer strings with prompt, language and elapsed float; only answers is reassignable.
 */
package co.torvalix.lib.common.v2.bean.message

data class Answers(var answers: List<String>, val prompt: String, val transLang: String, val elapsed: Float)
