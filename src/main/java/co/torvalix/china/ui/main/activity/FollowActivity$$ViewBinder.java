/*
 * Connects the twelve view fields of the follow screen to views in its layout and clears them
 * again. Each field is looked up by id with findRequiredView, which throws if the view is absent,
 * and then cast to the field's declared type. A layout id whose widget class does not match the
 * field therefore fails at bind time rather than later.
 */
package co.torvalix.china.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class FollowActivity$$ViewBinder<T extends co.torvalix.china.ui.main.activity.FollowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound in this order; the first missing id throws, leaving earlier fields already
   * set and later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
    target.playButton = finder.castView(view, R.id.playButton, "field 'playButton'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    // The two lists are bound separately; the activity switches between them with its tabs.
    view = finder.findRequiredView(source, R.id.recycleViewLeft, "field 'recycleViewLeft'");
    target.recycleViewLeft = finder.castView(view, R.id.recycleViewLeft, "field 'recycleViewLeft'");
    view = finder.findRequiredView(source, R.id.recycleViewRight, "field 'recycleViewRight'");
    target.recycleViewRight = finder.castView(view, R.id.recycleViewRight, "field 'recycleViewRight'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.hitlayout, "field 'hitlayout'");
    target.hitlayout = finder.castView(view, R.id.hitlayout, "field 'hitlayout'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'comment_layout'");
    target.comment_layout = finder.castView(view, R.id.comment_layout, "field 'comment_layout'");
    view = finder.findRequiredView(source, R.id.readafterlayout, "field 'readafterlayout'");
    target.readafterlayout = finder.castView(view, R.id.readafterlayout, "field 'readafterlayout'");
    view = finder.findRequiredView(source, R.id.bottomlayout, "field 'bottomlayout'");
    target.bottomlayout = finder.castView(view, R.id.bottomlayout, "field 'bottomlayout'");
  }

  /**
   * Nulls all twelve fields so the activity holds no references to the old view tree; any use
   * after this sees null.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.image = null;
    target.playButton = null;
    target.layout = null;
    target.tabLayout = null;
    target.recycleViewLeft = null;
    target.recycleViewRight = null;
    target.back = null;
    target.hitlayout = null;
    target.comment_layout = null;
    target.readafterlayout = null;
    target.bottomlayout = null;
  }
}
