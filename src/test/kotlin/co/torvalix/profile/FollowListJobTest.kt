/*
 * Seeds follow records straight into the server store, opens UserFollowListActivity on someone's
 * followers or following, and checks the rows, the title and the follow button. follows inserts
 * one follower/followee pair by hash. openList passes the user's hash and a followers flag as
 * FollowListSkipData. row finds the laid-out child whose texts include a name. The test runs in a
 * fixed order: sign in with an empty mobile, tap follow and expect a login redirect, sign in again
 * so the same list's tap goes through, then open Ann's own following list.
 */
package co.torvalix.profile

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.FollowListSkipData
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.UserFollowListActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** F6: followers / following lists (/v2_user/follow/a) and following a user from a row. */
class FollowListJobTest : ProfileTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Records hold only hashes, which is how the filter below matches the follows collection.
     */
    private fun follows(follower: JsonObject, followee: JsonObject) {
        val f = JsonObject()
        f.addProperty("follower", follower.get("hash").asString)
        f.addProperty("followee", followee.get("hash").asString)
        server.store().insert("follows", f)
    }

    /**
     * With followers true the list shows who follows the given user; with false it shows whom that
     * user follows, as the two lists in the test check.
     */
    private fun openList(of: JsonObject, followers: Boolean): UserFollowListActivity {
        val intent = Intent(app, UserFollowListActivity::class.java)
            .putExtra("ENTER_DATA", FollowListSkipData(of.get("hash").asString, followers))
        return Robolectric.buildActivity(UserFollowListActivity::class.java, intent).setup().get()
    }

    private fun rows(list: UserFollowListActivity) = list.findViewById<RecyclerView>(R.id.rv_list)!!

    /** The row showing [name]. */
    private fun row(list: UserFollowListActivity, name: String): View {
        val rv = rows(list)
        // first throws if no bound row shows the name, so callers wait for the rows before using
        // this.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(name) }
    }

    @Test
    fun followersAreListedAndFollowingFromARowNeedsAnAccount() {
        val bo = user("Bo")
        val cy = user("Cy")
        val dee = user("Dee")
        follows(cy, bo)
        follows(dee, bo)
        val ann = user("Ann")
        // An empty mobile signs Ann in in a state where the follow tap is expected to lead to
        // login instead of following.
        signIn(ann, mobile = "")

        val list = openList(bo, followers = true)
        awaitShown(list, "Bo's two followers") { rows(list).childCount == 2 }
        assertEquals(list.getString(R.string.followers_title), texts(list.findViewById(R.id.include_top_bar)!!).first())
        assertTrue(texts(rows(list)).containsAll(listOf("Cy", "Dee")))

        // A guest who taps follow is sent to sign in; nothing is followed.
        row(list, "Cy").findViewById<View>(R.id.view_follow)!!.performClick()
        idle()
        // generateSequence stops at the first null, so this drains every started activity and a
        // login screen anywhere in the queue counts.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className?.contains("Login") == true })
        assertTrue(received("v2/user/${cy.get("hash").asString}/follow").isEmpty())

        // Signed in with an account, the tap follows Cy and the row says so.
        signIn(ann)
        row(list, "Cy").findViewById<View>(R.id.view_follow)!!.performClick()
        awaitShown(list, "following Cy") { texts(row(list, "Cy")).contains(list.getString(R.string.mypage_btn_following)) }
        // Exactly one record is expected: a duplicate write from the tap would make the count 2.
        assertEquals(1, server.store().filter("follows") {
            it.get("follower").asString == ann.get("hash").asString && it.get("followee").asString == cy.get("hash").asString }.size)

        // Ann's own following list now holds Cy.
        val mine = openList(ann, followers = false)
        awaitShown(mine, "Ann's following") { rows(mine).childCount == 1 }
        // The title is read as the first text in the top bar, the same way as for the followers
        // list.
        assertEquals(list.getString(R.string.following_title), texts(mine.findViewById(R.id.include_top_bar)!!).first())
        assertTrue(texts(rows(mine)).contains("Cy"))
    }
}
