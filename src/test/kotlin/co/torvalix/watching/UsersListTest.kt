package co.torvalix.watching

import co.torvalix.lib.common.v2.ui.base.RouteIntents
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * B5: who liked (a dialog) or reacted to (a comment) or gave presents to either, each screen opened by its route with the extras its
 * callers put, listing what the server keeps; a screen opened without a hash closes at once.
 */
class UsersListTest : FeedTestSupport() {

    private fun record(collection: String, vararg fields: Pair<String, Any>) {
        val o = JsonObject()
        for ((k, v) in fields) if (v is Number) o.addProperty(k, v) else o.addProperty(k, v.toString())
        server.store().insert(collection, o)
    }

    private fun shown(route: co.torvalix.lib.common.v2.ui.base.RouteIntent, vararg wanted: String): List<String> {
        val screen = open(route)
        await("${route.path} lists ${wanted.toList()}") { texts(screen.window.decorView).containsAll(wanted.toList()) }
        return texts(screen.window.decorView)
    }

    @Test
    fun likersAndPatronsOfDialogAndComment() {
        user("me", "Ann"); user("bob", "Bob"); user("cid", "Cid"); user("dan", "Dan"); signIn("me", "Ann")
        dialog("d1", "me", "Morning", 1)
        record("comments", "hash" to "c1", "dialogHash" to "d1", "userHash" to "me")
        for (u in listOf("bob", "cid")) {
            record("dialogLikes", "key" to "d1/$u", "dialogHash" to "d1", "userHash" to u)
            record("patrons", "targetHash" to "d1", "userHash" to u, "amount" to 5)
            record("commentReactions", "key" to "c1/$u", "commentHash" to "c1", "userHash" to u, "reaction" to "cute")
            record("patrons", "targetHash" to "c1", "userHash" to u, "amount" to 3)
        }
        // Dan liked another dialog only
        record("dialogLikes", "key" to "d9/dan", "dialogHash" to "d9", "userHash" to "dan")

        val likers = shown(RouteIntents.dialogLikedUserIntent("d1", likedCount = 2), "Bob", "Cid")
        assertTrue(!likers.contains("Dan"))
        val patrons = shown(RouteIntents.dialogPatronsUserIntent("d1", 2), "Bob", "Cid")
        assertEquals(2, patrons.count { it == "5" })
        shown(RouteIntents.commentLikedUserIntent("c1", likedCount = 2), "Bob", "Cid")
        val commentPatrons = shown(RouteIntents.commentPatronsUserIntent("c1", 2), "Bob", "Cid")
        assertEquals(2, commentPatrons.count { it == "3" })

        // no hash: nothing to list, the screen closes
        assertTrue(open(RouteIntents.dialogLikedUserIntent("")).isFinishing)
    }
}
