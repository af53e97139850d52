/*
 * Seeds presents in the local server's store, signs in as one sender and opens the rank screen
 * with an intent carrying the receiving user. It then reads the screen's texts and checks the
 * ranks, names, summed points and order.
 */
package co.torvalix.messages

import android.content.Intent
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.activity.rank.RewardRankActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** F5: a user's supporters (PageUtils.openRewardRank's intent), ranked by the points of their presents. */
class RewardRankTest : MessagesTestBase() {

    /**
     * Each call adds its own record, so a repeated sender and receiver pair stays as separate
     * rows, and any summing is left to the server.
     */
    private fun present(sender: String, receiver: String, points: Int) {
        val record = JsonObject()
        record.addProperty("sender", sender)
        record.addProperty("receiver", receiver)
        record.addProperty("points", points)
        server.store().insert("presents", record)
    }

    @Test
    fun supportersRankedByPoints() {
        val star = user("Star Seven")
        val small = user("Small Fan")
        present(small, star, 5)
        present(user("Big Fan"), star, 20)
        present(small, star, 3)
        // This present goes to Small Fan, not the star. At 50 points it would top the list if the
        // receiver were ignored.
        present(user("Other Fan"), small, 50)
        signIn(small)

        val intent = Intent(RuntimeEnvironment.getApplication(), RewardRankActivity::class.java)
            .putExtra("user", UserInfoNetResponse(star))
        val rank = Robolectric.buildActivity(RewardRankActivity::class.java, intent).setup().get()
        val screen = rank.window.decorView
        // Waiting for the top name first makes sure the list has loaded before the texts are read.
        awaitText(screen, "Big Fan")
        val shown = texts(screen)
        // Small Fan's two presents add up (5 + 3); only presents to this user count.
        assertTrue(shown.containsAll(listOf("#1", "Big Fan", "20", "#2", "Small Fan", "8")))
        // Order is checked by position in the text list: Big Fan with 20 must come before Small
        // Fan with 8.
        assertTrue(shown.indexOf("Big Fan") < shown.indexOf("Small Fan"))
        assertFalse(shown.contains("Other Fan"))
    }
}
