/*
 * Robolectric check of the old feed. It seeds four dialogs, of which two are published in English,
 * starts MainActivity and finds the FeedFragment among its fragments. It then checks the request's
 * language, newest-first order, and that tapping a row starts PlayVideoActivity with that dialog's
 * hash.
 */
package co.torvalix.china.old;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;
import co.torvalix.china.ui.main.activity.PlayVideoActivity;
import co.torvalix.china.ui.main.fragment.FeedFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** O6: the feed lists the published dialogs of the study language, newest first; a row opens the dialog. */
public class FeedTest extends OldAppTestBase {

    @Test
    public void feedShowsPublishedDialogsOfTheLanguage() {
        me("Li");
        // Study language en; the feed request is expected to carry it as lang.
        studyLangs("en");
        pref("COUNTRY", "CN");
        String author = user("Tom");
        dialog(author, "en", 1, "first", "hello");
        String newest = dialog(author, "en", 1, "second", "world");
        dialog(author, "ja", 1, "other language", "konnichiwa");
        // The Japanese dialog and the state 0 one must be left out, so exactly two rows are
        // expected.
        dialog(author, "en", 0, "not reviewed yet", "draft");

        // The feed is the start screen's first tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment and its view appear later than setup returns, so both are waited for.
        await("feed tab", () -> feed(activity) != null && feed(activity).getView() != null);

        RecyclerView list = feed(activity).getView().findViewById(R.id.recycleView);
        await("feed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("en", received("old/feed").get(0).getAsJsonObject("body").get("lang").getAsString());

        layOut(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The dialog inserted second comes first, which is the newest-first order.
        assertEquals("second", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
        first.itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newest, open.getStringExtra("hash"));
    }

    /**
     * Returns the first attached FeedFragment, or null while none is attached; await treats null
     * as not ready yet.
     */
    private static FeedFragment feed(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedFragment) return (FeedFragment) f;
        }
        return null;
    }
}
