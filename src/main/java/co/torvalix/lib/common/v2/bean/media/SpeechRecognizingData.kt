/*
 * Pairs recognized text with a Long duration in one immutable value.
 */
package co.torvalix.lib.common.v2.bean.media

data class SpeechRecognizingData(val duration:Long,val text:String)
