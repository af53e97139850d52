/*
 * Connects TaskFragment's six view fields to views found by id in the given source. bind looks up
 * each id with findRequiredView and casts the result to the field's type. The string passed with
 * each id names the field, so a failed lookup or cast can report which field it was. unbind sets
 * the same six fields back to null. The fields are usable only between a bind and the next unbind.
 */
package co.torvalix.china.ui.task.fragment;

import android.view.View;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class TaskFragment$$ViewBinder<T extends co.torvalix.china.ui.task.fragment.TaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleViewTop, "field 'recycleViewTop'");
    target.recycleViewTop = finder.castView(view, R.id.recycleViewTop, "field 'recycleViewTop'");
    view = finder.findRequiredView(source, R.id.recycleViewBottom, "field 'recycleViewBottom'");
    target.recycleViewBottom = finder.castView(view, R.id.recycleViewBottom, "field 'recycleViewBottom'");
    view = finder.findRequiredView(source, R.id.creatVideo, "field 'creatVideo'");
    target.creatVideo = finder.castView(view, R.id.creatVideo, "field 'creatVideo'");
    view = finder.findRequiredView(source, R.id.toplayout, "field 'toplayout'");
    target.toplayout = finder.castView(view, R.id.toplayout, "field 'toplayout'");
    view = finder.findRequiredView(source, R.id.translatedLayout, "field 'translatedLayout'");
    target.translatedLayout = finder.castView(view, R.id.translatedLayout, "field 'translatedLayout'");
    view = finder.findRequiredView(source, R.id.reviewLayout, "field 'reviewLayout'");
    target.reviewLayout = finder.castView(view, R.id.reviewLayout, "field 'reviewLayout'");
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree. Any use of a field
   * after this sees null.
   */
  @Override public void unbind(T target) {
    target.recycleViewTop = null;
    target.recycleViewBottom = null;
    target.creatVideo = null;
    target.toplayout = null;
    target.translatedLayout = null;
    target.reviewLayout = null;
  }
}
