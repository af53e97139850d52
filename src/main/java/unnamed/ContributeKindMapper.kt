package unnamed

/**
 * The row type of a contribute task by its kind: the index is the task type of the list
 * (0 topic, 1 translation, 2 read-after rating, 3 feedback, as ContributeFeedViewModel and
 * ContributeTaskActivity number them); 110 is the record-your-own entry heading a topic list
 * ("topic_none"); -1 any other kind.
 */
object ContributeKindMapper {
    fun toIndex(kind: String): Int = when (kind) {
        "topic" -> 0
        "translation" -> 1
        "readAfter" -> 2
        "feedback" -> 3
        "topic_none" -> 110
        else -> -1
    }
}
