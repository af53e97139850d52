package co.torvalix.lib.common.v2.bean.base

/**
 * Langs
 */
data class Langs(val langs: ArrayList<String>)
