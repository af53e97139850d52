package unnamed

/**
 * Marks a mentioned user in the comment input dialog's text (CommentInputDialog); on sending it is written as
 * {@userId|name@}, the mention markup CommentTextShowHelper reads.
 */
class UserMentionSpan(val userId: String, val name: String)
