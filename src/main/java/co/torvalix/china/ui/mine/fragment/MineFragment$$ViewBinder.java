/*
 * Finds each view the fragment needs by its resource id under the given source, casts it to the
 * field's declared type and stores it on the target fragment. unbind later clears the same
 * thirteen fields. The fields stay usable only between those two calls.
 */
package co.torvalix.china.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public class MineFragment$$ViewBinder<T extends co.torvalix.china.ui.mine.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first looks up the view, then casts and assigns it. With ButterKnife's
   * Finder, a missing id makes findRequiredView throw, and the quoted text names the field in that
   * error. Any view a layout lacks must be dropped here and from the fragment together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set, "field 'set'");
    target.set = finder.castView(view, R.id.set, "field 'set'");
    view = finder.findRequiredView(source, R.id.bookmarkLayout, "field 'bookmarkLayout'");
    target.bookmarkLayout = finder.castView(view, R.id.bookmarkLayout, "field 'bookmarkLayout'");
    view = finder.findRequiredView(source, R.id.followedLayout, "field 'followedLayout'");
    target.followedLayout = finder.castView(view, R.id.followedLayout, "field 'followedLayout'");
    view = finder.findRequiredView(source, R.id.followLayout, "field 'followLayout'");
    target.followLayout = finder.castView(view, R.id.followLayout, "field 'followLayout'");
    view = finder.findRequiredView(source, R.id.loginlayout, "field 'loginlayout'");
    target.loginlayout = finder.castView(view, R.id.loginlayout, "field 'loginlayout'");
    view = finder.findRequiredView(source, R.id.bookmark, "field 'bookmark'");
    target.bookmark = finder.castView(view, R.id.bookmark, "field 'bookmark'");
    view = finder.findRequiredView(source, R.id.follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
    view = finder.findRequiredView(source, R.id.followed, "field 'followed'");
    target.followed = finder.castView(view, R.id.followed, "field 'followed'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.topimage, "field 'topimage'");
    target.topimage = finder.castView(view, R.id.topimage, "field 'topimage'");
    view = finder.findRequiredView(source, R.id.hit, "field 'hit'");
    target.hit = finder.castView(view, R.id.hit, "field 'hit'");
    view = finder.findRequiredView(source, R.id.morelanguages, "field 'morelanguages'");
    target.morelanguages = finder.castView(view, R.id.morelanguages, "field 'morelanguages'");
    // The resource id is progress_Bar but the field is progressBar, so the description uses the
    // field name and not the id.
    view = finder.findRequiredView(source, R.id.progress_Bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_Bar, "field 'progressBar'");
  }

  /**
   * Sets every field that bind filled back to null, so the fragment holds no views once they are
   * released. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.set = null;
    target.bookmarkLayout = null;
    target.followedLayout = null;
    target.followLayout = null;
    target.loginlayout = null;
    target.bookmark = null;
    target.follow = null;
    target.followed = null;
    target.name = null;
    target.topimage = null;
    target.hit = null;
    target.morelanguages = null;
    target.progressBar = null;
  }
}
