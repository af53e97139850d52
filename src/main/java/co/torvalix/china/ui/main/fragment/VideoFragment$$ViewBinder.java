/*
 * Connects VideoFragment's @Bind fields to the views in its layout. bind looks up each id in the
 * source, casts the result to the field's type and stores it on the target, and unbind clears the
 * same 26 fields. Every lookup is required, so the source layout must contain each listed id.
 * Adding, removing or retyping a bound field in VideoFragment means changing both its lookup here
 * and its reset in unbind.
 */
package co.torvalix.china.ui.main.fragment;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

import com.sackcentury.shinebuttonlib.ShineButton;

import link.fls.swipestack.SwipeStack;

/**
 * ButterKnife resolves this binder from the target class name plus $$ViewBinder. T may be
 * VideoFragment or any subclass of it, since only its fields are written.
 */
public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. It only carries the found view to the cast that
    // follows.
    View view;
    // findRequiredView throws an IllegalStateException quoting the description string when the id
    // is absent. A missing view therefore fails here rather than showing up later as a null field.
    view = finder.findRequiredView(source, R.id.swipeStack, "field 'mSwipeStack'");
    // castView casts to the declared field type. A layout view of another class fails at this
    // point with the same description text.
    target.mSwipeStack = finder.castView(view, R.id.swipeStack, "field 'mSwipeStack'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    // UnonClick is declared as a plain View, so the found view is stored directly without a cast.
    view = finder.findRequiredView(source, R.id.UnonClick, "field 'UnonClick'");
    target.UnonClick = view;
    view = finder.findRequiredView(source, R.id.readafterlayout, "field 'readafterlayout'");
    target.readafterlayout = finder.castView(view, R.id.readafterlayout, "field 'readafterlayout'");
    view = finder.findRequiredView(source, R.id.edit_mode, "field 'edit_mode'");
    target.edit_mode = finder.castView(view, R.id.edit_mode, "field 'edit_mode'");
    view = finder.findRequiredView(source, R.id.cancle_edit, "field 'cancle_edit'");
    target.cancle_edit = finder.castView(view, R.id.cancle_edit, "field 'cancle_edit'");
    view = finder.findRequiredView(source, R.id.scrLayout, "field 'scrLayout'");
    target.scrLayout = finder.castView(view, R.id.scrLayout, "field 'scrLayout'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.language, "field 'language'");
    target.language = finder.castView(view, R.id.language, "field 'language'");
    view = finder.findRequiredView(source, R.id.morerecord, "field 'morerecord'");
    target.morerecord = finder.castView(view, R.id.morerecord, "field 'morerecord'");
    view = finder.findRequiredView(source, R.id.triangle, "field 'triangle'");
    target.triangle = finder.castView(view, R.id.triangle, "field 'triangle'");
    view = finder.findRequiredView(source, R.id.layout_head, "field 'layout_head'");
    target.layout_head = finder.castView(view, R.id.layout_head, "field 'layout_head'");
    view = finder.findRequiredView(source, R.id.bookmark, "field 'bookmark'");
    target.bookmark = finder.castView(view, R.id.bookmark, "field 'bookmark'");
    // shine_button must be a ShineButton because VideoFragment calls its init with the hosting
    // PlayVideoActivity.
    view = finder.findRequiredView(source, R.id.shine_button, "field 'shine_button'");
    target.shine_button = finder.castView(view, R.id.shine_button, "field 'shine_button'");
    view = finder.findRequiredView(source, R.id.hitlayout, "field 'hitlayout'");
    target.hitlayout = finder.castView(view, R.id.hitlayout, "field 'hitlayout'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'comment_layout'");
    target.comment_layout = finder.castView(view, R.id.comment_layout, "field 'comment_layout'");
    view = finder.findRequiredView(source, R.id.bottomlayout, "field 'bottomlayout'");
    target.bottomlayout = finder.castView(view, R.id.bottomlayout, "field 'bottomlayout'");
    view = finder.findRequiredView(source, R.id.commentlist, "field 'commentlist'");
    target.commentlist = finder.castView(view, R.id.commentlist, "field 'commentlist'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
    view = finder.findRequiredView(source, R.id.records, "field 'records'");
    target.records = finder.castView(view, R.id.records, "field 'records'");
    view = finder.findRequiredView(source, R.id.collects, "field 'collects'");
    target.collects = finder.castView(view, R.id.collects, "field 'collects'");
    view = finder.findRequiredView(source, R.id.recordsnumber, "field 'recordsnumber'");
    target.recordsnumber = finder.castView(view, R.id.recordsnumber, "field 'recordsnumber'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind assigned, in the same order, so the fragment keeps no view
    // references after unbinding. No other state is touched.
    target.mSwipeStack = null;
    target.recycleView = null;
    target.UnonClick = null;
    target.readafterlayout = null;
    target.edit_mode = null;
    target.cancle_edit = null;
    target.scrLayout = null;
    target.nestedScrollView = null;
    target.back = null;
    target.language = null;
    target.morerecord = null;
    target.triangle = null;
    target.layout_head = null;
    target.bookmark = null;
    target.shine_button = null;
    target.hitlayout = null;
    target.comment_layout = null;
    target.bottomlayout = null;
    target.commentlist = null;
    target.comments = null;
    target.records = null;
    target.collects = null;
    target.recordsnumber = null;
    target.save = null;
    target.layout = null;
    target.delete = null;
  }
}
