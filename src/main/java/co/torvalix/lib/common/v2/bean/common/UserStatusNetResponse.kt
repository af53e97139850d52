/*
 * Follow counts and flags, activity totals, cover and location for one user; only following and
 * followed are constructor properties, so only they take part in equals, hashCode and copy.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserStatusNetResponse(
    var following:Int?=0,//我关注的人数
    var followed:Int?=0,//关注我的人数
){

    /**
     * Both follow checks compare against exactly 1, so the default 0 reads as false.
     */
    var followedByMe = 0
    var followingMe = 0

    var coverImg = ""

    var location:String? = ""
    var latitude:Double? = 0.0
    var longitude:Double? = 0.0

    var coverMode = 0//是否是封面1-是

    var calls = 0
    var reads = 0//朗读次数
    var translations = 0//翻译次数
    var comments = 0//评论数

    var likedDialogs = 0//点赞的对话数
    var watchedDialogs = 0//查看的对话数

    var playlists = 0//创建的播放列表数
    var createdDialogs = 0//创建的对话数

    //本地添加
    var localCoverImgPath = ""





    /**
     * Both directions are needed, for example followedByMe 1 and followingMe 0 gives false.
     */
    fun localAllowChat():Boolean{
        return localSelfFollowedStatus()&&localTargetFollowedStatus()
    }
    fun localSelfFollowedStatus():Boolean{
        return followedByMe == 1
    }
    fun localTargetFollowedStatus():Boolean{
        return followingMe == 1
    }


}
