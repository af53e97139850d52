/*
 * Robolectric check of the old comment flow against the local server. It seeds a dialog and one
 * comment by another user, opens the comment list and likes the row. Then it opens the reply
 * screen with the extras a reply button would pass and sends a reply. Results are read from the
 * server's stored records, not from the screen.
 */
package co.torvalix.china.old;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.ui.main.activity.CommentsActivity;
import co.torvalix.china.ui.main.activity.FollowActivity;
import co.torvalix.china.utils.DataUtil;

import static org.junit.Assert.assertEquals;

/** O8: a dialog's comments are listed; a like and a reply are kept by the server. */
public class CommentsTest extends OldAppTestBase {

    @Test
    public void commentIsListedLikedAndAnswered() {
        String me = me("Li");
        String tom = user("Tom");
        String hash = dialog(tom, "en", 1, "greeting", "hello");
        JsonObject comment = new JsonObject();
        comment.addProperty("dialog", hash);
        comment.addProperty("lang", "en");
        comment.addProperty("user_id", tom);
        comment.addProperty("reply", "well said");
        // The store assigns the comment's hash on insert; the like and the reply both refer to it.
        String id = server.store().insert("old_comments", comment).get("hash").getAsString();

        DataUtil.getInstance().code = "en";   // the feed's language, as the feed sets it
        Intent intent = new Intent(context, FollowActivity.class).putExtra("HASCODE", hash).putExtra("CODE", "en");
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleViewLeft);
        // Exactly one row: the comment seeded for this dialog and language.
        await("comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("well said", ((TextView) row.itemView.findViewById(R.id.content)).getText().toString());

        row.itemView.findViewById(R.id.zan).performClick();
        // An approval record keyed by the comment's hash appears once the like request is handled.
        await("like", () -> server.store().find("old_approvals", "comment", id) != null);
        // The like is stored under the device user set by me(), not under the comment's author.
        assertEquals(me, server.store().find("old_approvals", "comment", id).get("user").getAsString());

        // The reply screen, as the row's reply button opens it.
        Intent reply = new Intent(context, CommentsActivity.class).putExtra("HASCODE", hash).putExtra("name", "Tom")
                .putExtra("flag", 1).putExtra(AppConstant.COMMENT, id).putExtra("TARGET", tom).putExtra("TOP", id);
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, reply).setup().get();
        ((EditText) comments.findViewById(R.id.edit)).setText("thanks");
        comments.findViewById(R.id.send).performClick();
        // The reply screen finishing is taken as the send having been answered.
        await("reply", () -> comments.isFinishing());
        JsonObject kept = server.store().find("old_comments", "reply", "thanks");
        // The stored reply must carry the TOP, TARGET and HASCODE extras' values as top,
        // parent_user and dialog.
        assertEquals(id, kept.get("top").getAsString());
        assertEquals(tom, kept.get("parent_user").getAsString());
        assertEquals(hash, kept.get("dialog").getAsString());
    }
}
