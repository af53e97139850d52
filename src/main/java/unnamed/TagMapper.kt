package unnamed

import co.torvalix.lib.common.v2.bean.AMusicTags
import co.torvalix.lib.common.v2.bean.BaseTags
import co.torvalix.lib.common.v2.bean.CategoryTagsForCreateTags
import co.torvalix.lib.common.v2.bean.HibeeTags
import co.torvalix.lib.common.v2.bean.ImdbTags
import co.torvalix.lib.common.v2.bean.TagData
import co.torvalix.lib.common.v2.bean.WikiTags

/**
 * Any kind of tag as one TagData row (the tag search list shows label, other label, category and
 * description). The music and film suggestions carry their own type; the app's tags are type 0, wiki
 * suggestions 1, a tag being created -1.
 */
object TagMapper {
    fun toTagData(tag: BaseTags): TagData = when (tag) {
        is HibeeTags -> TagData(tag.label, tag.lang, tag.hash, tag.ctg, tag.ctgName, tag.labelOther, tag.descr, null, 0)
        is WikiTags -> TagData(tag.label, tag.lang, null, null, null, tag.labelOther, tag.descr, tag.id, 1)
        is AMusicTags -> TagData(tag.label, tag.lang, null, null, null, null, tag.descr, tag.id, tag.type)
        is ImdbTags -> TagData(tag.label, tag.lang, null, null, null, null, tag.descr, tag.id, tag.type)
        is CategoryTagsForCreateTags -> TagData(tag.label, tag.lang, null, tag.ctg, null, null, null, null, -1)
        else -> TagData(tag.label, tag.lang, null, null, null, null, null, null, -1)
    }
}
