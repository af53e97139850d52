/*
 * Immutable record of three Strings; implements Serializable for Java object serialization.
 */
package co.torvalix.lib.common.v2.bean.user

import java.io.Serializable

data class Topic(
    val hash: String,   //主题Hash值
    val emoji: String,
    val title: String  //主题名称
) : Serializable
