/*
 * Serializable native-language entry; localCertStatus is true only when cert is 1, and null counts
 * as 0.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class UserNativeLangData(
    val lang:String,
    val cert:Int?=0//0 未证书 1-已证书
):Serializable{

    fun localCertStatus():Boolean{
        return (cert?:0)==1
    }
}
