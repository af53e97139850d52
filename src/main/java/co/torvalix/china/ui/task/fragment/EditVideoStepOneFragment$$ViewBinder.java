/*
 * Wires the views of an EditVideoStepOneFragment's layout into its fields and releases them again.
 * bind looks up ten view ids in the source through the Finder, casts each view to the type of its
 * field and assigns it. unbind clears the same ten fields.
 */
package co.torvalix.china.ui.task.fragment;

import android.view.View;

import co.torvalix.china.R;

public class EditVideoStepOneFragment$$ViewBinder<T extends co.torvalix.china.ui.task.fragment.EditVideoStepOneFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view, so a layout lacking any of these ids makes the lookup
   * fail instead of leaving a field null. The quoted text names the field in that failure message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
    target.playButton = finder.castView(view, R.id.playButton, "field 'playButton'");
    view = finder.findRequiredView(source, R.id.scrLayout, "field 'scrLayout'");
    target.scrLayout = finder.castView(view, R.id.scrLayout, "field 'scrLayout'");
    view = finder.findRequiredView(source, R.id.vlayout, "field 'vlayout'");
    target.vlayout = finder.castView(view, R.id.vlayout, "field 'vlayout'");
    view = finder.findRequiredView(source, R.id.bottomlayout, "field 'bottomlayout'");
    target.bottomlayout = finder.castView(view, R.id.bottomlayout, "field 'bottomlayout'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.up, "field 'up'");
    target.up = finder.castView(view, R.id.up, "field 'up'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
  }

  /**
   * Nulls every field that bind set, so the fragment no longer holds its views once the layout is
   * released.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.videoView = null;
    target.layout = null;
    target.playButton = null;
    target.scrLayout = null;
    target.vlayout = null;
    target.bottomlayout = null;
    target.next = null;
    target.up = null;
    target.close = null;
  }
}
