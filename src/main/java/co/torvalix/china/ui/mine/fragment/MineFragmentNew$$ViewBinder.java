/*
 * Binds the views of MineFragmentNew's layout to its annotated fields and clears them again, for
 * ButterKnife to call when it binds and unbinds. bind looks up each id in the source through the
 * Finder, casts the view to the field's type and stores it on the target. unbind sets the same
 * fields back to null. The field names and ids must match the @Bind annotations in
 * MineFragmentNew. The class must sit in the same package because those fields have package
 * access.
 */
package co.torvalix.china.ui.mine.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

/**
 * The type bound T extends MineFragmentNew, so one binder also serves subclasses, which inherit
 * the same fields.
 */
public class MineFragmentNew$$ViewBinder<T extends MineFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One View local is reused for every lookup. Each pair of lines finds a view by id, then casts
    // it to the declared type of the field that stores it.
    View view;
    // findRequiredView throws when the id is not found in the source, and the quoted field text
    // goes into that error message. castView likewise names the field when the view's class does
    // not match the field type.
    view = finder.findRequiredView(source, R.id.set, "field 'set'");
    target.set = finder.castView(view, R.id.set, "field 'set'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.country, "field 'country'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    view = finder.findRequiredView(source, R.id.followLayout, "field 'followLayout'");
    target.followLayout = finder.castView(view, R.id.followLayout, "field 'followLayout'");
    view = finder.findRequiredView(source, R.id.followedLayout, "field 'followedLayout'");
    target.followedLayout = finder.castView(view, R.id.followedLayout, "field 'followedLayout'");
    view = finder.findRequiredView(source, R.id.follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
    view = finder.findRequiredView(source, R.id.followed, "field 'followed'");
    target.followed = finder.castView(view, R.id.followed, "field 'followed'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.followornot, "field 'followornot'");
    target.followornot = finder.castView(view, R.id.followornot, "field 'followornot'");
    view = finder.findRequiredView(source, R.id.followLayoutorNot, "field 'followLayoutorNot'");
    target.followLayoutorNot = finder.castView(view, R.id.followLayoutorNot, "field 'followLayoutorNot'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.followtext, "field 'followtext'");
    target.followtext = finder.castView(view, R.id.followtext, "field 'followtext'");
    view = finder.findRequiredView(source, R.id.creatlayout, "field 'creatlayout'");
    target.creatlayout = finder.castView(view, R.id.creatlayout, "field 'creatlayout'");
    view = finder.findRequiredView(source, R.id.nativeLang, "field 'nativeLang'");
    target.nativeLang = finder.castView(view, R.id.nativeLang, "field 'nativeLang'");
    view = finder.findRequiredView(source, R.id.leaningLang, "field 'leaningLang'");
    target.leaningLang = finder.castView(view, R.id.leaningLang, "field 'leaningLang'");
  }

  @Override
  public void unbind(T target) {
    // Clears each of the 17 fields set in bind, so after unbind the fragment's view fields are
    // null. The fragment's onResume checks followed for null before it touches any views.
    target.set = null;
    target.tabLayout = null;
    target.name = null;
    target.country = null;
    target.followLayout = null;
    target.followedLayout = null;
    target.follow = null;
    target.followed = null;
    target.image = null;
    target.recycleView = null;
    target.followornot = null;
    target.followLayoutorNot = null;
    target.back = null;
    target.followtext = null;
    target.creatlayout = null;
    target.nativeLang = null;
    target.leaningLang = null;
  }
}
