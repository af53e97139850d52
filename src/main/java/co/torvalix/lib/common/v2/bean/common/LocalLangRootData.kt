/*
 * Groups a version string with the lists of languages, UI languages, countries and servers in one
 * root object.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalLangRootData(
    val ver : String,
    val langs : ArrayList<LocalLangData>,
    val uiLangs : ArrayList<LocalLangUIData>,
    val countries : ArrayList<String>,
    val servers : ArrayList<String>
)
