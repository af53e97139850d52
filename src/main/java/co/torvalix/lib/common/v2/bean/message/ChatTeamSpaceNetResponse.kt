package co.torvalix.lib.common.v2.bean.message

data class ChatTeamSpaceNetResponse(
    val tid: String = "",
    val userHash: String = ""
) {
    /**
     * Body fields are outside equals and hashCode, so responses match on tid and userHash alone.
     */
    var name: String = "" //team name
    var title: String? = "" //user title
    var lang: String = ""//tid对应的语言，所有成员都是同一种语言
    var newMsg: Int = 0//有未读消息？ 0：没有，1：有
    var lastMessage: TorvalixTeamMessage? = null//最后 一条消息，鉴于消息种类较多，所以只存储纯内容，载谈泡时候自己拼接显示
    var imgThumb: String = ""//提供给首页meta图、im列表图，有的话就显示
    var pinned: Int = 0  //顶置?0不置顶，1置顶
    var pushFilter: Int = 0  //0笑脸，1@我,2静音
}
