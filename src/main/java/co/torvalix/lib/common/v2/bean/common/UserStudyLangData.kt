/*
 * Serializable study-language progress; only lang is a constructor property, so two entries with
 * the same lang are equal whatever their level or streaks.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class UserStudyLangData(
    var lang:String = ""
):Serializable{
    var level = 0
    var words = 0
    var wordsRank = 0
    var levelProgress:Int? = 0
    var streaks:Int? = 0
    var streakClose:Long? = 0
    var streakState:Int? = -1
}
