package co.torvalix.lib.common.v2.bean.user

/**
 * Only name may be null; every other field must be supplied non-null.
 */
data class User(
    val hash: String,  //用户hash
    val name: String?,
    val gender: Int,    //性别
    val country: String,//国家码
    val imgThumb: String//缩略图
)
