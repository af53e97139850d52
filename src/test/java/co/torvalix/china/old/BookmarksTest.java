/*
 * Robolectric checks of the old bookmark list and of a creator's page, run against
 * OldAppTestBase's local server. Each test seeds the server's store and starts the screen with a
 * user's hash. It waits for rows, drives clicks, then checks both the stored records and the
 * requests the server received. The second test taps the removal confirmation twice before any
 * answer returns and expects only one row to go.
 */
package co.torvalix.china.old;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import co.torvalix.china.R;
import co.torvalix.china.ui.mine.activity.BookmarkActivity;
import co.torvalix.china.ui.mine.activity.PersonalPageActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** O10: my bookmarks are listed from the server; removing one removes it there. A creator's page follows them. */
public class BookmarksTest extends OldAppTestBase {

    @Test
    public void bookmarksAreListedAndRemoved() {
        // me() also stores this user's hash and login flags in preferences, so the screen acts as
        // this user.
        String me = me("Li");
        String hash = dialog(user("Tom"), "en", 1, "greeting", "hello");
        JsonObject bookmark = new JsonObject();
        bookmark.addProperty("user", me);
        bookmark.addProperty("dialog", hash);
        // The record links the user to the dialog by hash; the list is expected to show exactly
        // this one.
        server.store().insert("old_collections", bookmark);

        Intent intent = new Intent(context, BookmarkActivity.class).putExtra("hash", me);
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class, intent).setup().get();
        SwipeMenuRecyclerView list = activity.findViewById(R.id.bookmarkRecyclerView);
        // Waiting for exactly one item keeps the row check from racing the asynchronous answer.
        await("bookmarks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Rows exist as views only after a layout pass.
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("greeting", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());

        // Opening the swipe menu is expected to show the delete confirmation, taken as the latest
        // dialog just below.
        list.openRightMenu(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_delete_commit).performClick();
        // The delete answers asynchronously, so the test waits until the store no longer holds the
        // bookmark.
        await("removed", () -> server.store().find("old_collections", "dialog", hash) == null);
        // Only the first request on that path is checked, and its body must carry state 1.
        assertTrue(received("old/collectionDialog").get(0).getAsJsonObject("body").get("state").getAsInt() == 1);
    }

    @Test
    public void aRemovalConfirmedTwiceLeavesTheOtherBookmark() {
        String me = me("Li");
        for (String title : new String[]{"greeting", "farewell"}) {
            JsonObject bookmark = new JsonObject();
            bookmark.addProperty("user", me);
            // Two bookmarks of separate dialogs by the same creator, told apart by title.
            bookmark.addProperty("dialog", dialog(user("Tom"), "en", 1, title, "hello"));
            server.store().insert("old_collections", bookmark);
        }
        Intent intent = new Intent(context, BookmarkActivity.class).putExtra("hash", me);
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class, intent).setup().get();
        SwipeMenuRecyclerView list = activity.findViewById(R.id.bookmarkRecyclerView);
        await("bookmarks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layOut(list);

        // a quick second tap on the confirm button, before the first answer came back
        list.openRightMenu(0);
        // Counting the dialogs shown before the taps lets the test single out those the two
        // requests open.
        int before = ShadowDialog.getShownDialogs().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_commit).performClick();
        // Both clicks happen before the looper idles, so both reach the confirm button and two
        // removal requests go out.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_commit).performClick();
        ShadowLooper.idleMainLooper(); // each request shows its wait dialog until its answer is handled
        // Dialogs shown after the earlier count are taken as the two requests' wait dialogs.
        List<Dialog> waits = ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size());
        // Both requests must reach the server and every wait dialog must close, so both answers
        // are handled before the count is read.
        await("both answers", () -> received("old/collectionDialog").size() == 2 && waits.stream().noneMatch(Dialog::isShowing));
        // Two bookmarks minus one: the doubled confirmation removes one row, not both.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aCreatorIsFollowedFromTheirPage() {
        me("Li");
        String tom = user("Tom");
        Intent intent = new Intent(context, PersonalPageActivity.class).putExtra("hash", tom).putExtra("name", "Tom").putExtra("time", "0");
        PersonalPageActivity page = Robolectric.buildActivity(PersonalPageActivity.class, intent).setup().get();
        TextView learning = page.findViewById(R.id.leaningLang);
        // user() seeds study language en, so a label ending in English shows Tom's profile has
        // loaded.
        await("Tom's page", () -> learning.getText().toString().endsWith("English"));

        page.findViewById(R.id.followLayoutorNot).performClick();
        // Waits for any toast, then requires the follow-success text; an error toast fails the
        // equality.
        await("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.error_following_sucess), ShadowToast.getTextOfLatestToast());
    }
}
