/*
 * Copies seven views from the inflated layout into MainActivity's package-visible fields by their
 * ids, and sets the same fields back to null on unbind. The generic bound lets the same binder
 * serve MainActivity and its subclasses.
 */
package co.torvalix.china;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends co.torvalix.china.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The one view variable is reused for each lookup; findRequiredView fails when an id is
    // missing, and the quoted field name goes into that error message. castView then casts to the
    // type of the target field.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.feed, "field 'feed'");
    target.feed = finder.castView(view, R.id.feed, "field 'feed'");
    view = finder.findRequiredView(source, R.id.feedlayout, "field 'feedlayout'");
    target.feedlayout = finder.castView(view, R.id.feedlayout, "field 'feedlayout'");
    view = finder.findRequiredView(source, R.id.task, "field 'task'");
    target.task = finder.castView(view, R.id.task, "field 'task'");
    view = finder.findRequiredView(source, R.id.tasklayout, "field 'tasklayout'");
    target.tasklayout = finder.castView(view, R.id.tasklayout, "field 'tasklayout'");
    view = finder.findRequiredView(source, R.id.my, "field 'my'");
    target.my = finder.castView(view, R.id.my, "field 'my'");
    view = finder.findRequiredView(source, R.id.mylayout, "field 'mylayout'");
    target.mylayout = finder.castView(view, R.id.mylayout, "field 'mylayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases the activity's references to the views, so an unbound activity
    // no longer holds the layout.
    target.viewPager = null;
    target.feed = null;
    target.feedlayout = null;
    target.task = null;
    target.tasklayout = null;
    target.my = null;
    target.mylayout = null;
  }
}
