/*
 * Binds fourteen layout views to the fields of an EditVideoStepTwoFragment when bind runs, and
 * clears the same fields when unbind runs. For each view, findRequiredView looks the id up in the
 * source and castView casts it to the field's declared type. The quoted field name is used in
 * ButterKnife's error message when a lookup or cast fails.
 */
package co.torvalix.china.ui.task.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

import com.universalvideoview.UniversalVideoView;

import me.next.tagview.TagCloudView;

/**
 * Typed on T so that a subclass of the fragment can be bound by this same binder, since every
 * field it writes is inherited.
 */
public class EditVideoStepTwoFragment$$ViewBinder<T extends EditVideoStepTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each view is found and then cast before the
    // next lookup overwrites it.
    View view;
    // A required lookup: if the layout has no view with this id, binding fails at once and names
    // the field, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (ScrollView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = (UniversalVideoView) finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.upload, "field 'upload'");
    target.upload = (TextView) finder.castView(view, R.id.upload, "field 'upload'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
    target.playButton = (ImageView) finder.castView(view, R.id.playButton, "field 'playButton'");
    view = finder.findRequiredView(source, R.id.up, "field 'up'");
    target.up = (ImageView) finder.castView(view, R.id.up, "field 'up'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = (ImageView) finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.loading_gif, "field 'loading_gif'");
    target.loading_gif = (ImageView) finder.castView(view, R.id.loading_gif, "field 'loading_gif'");
    view = finder.findRequiredView(source, R.id.scrLayout, "field 'scrLayout'");
    target.scrLayout = (LinearLayout) finder.castView(view, R.id.scrLayout, "field 'scrLayout'");
    view = finder.findRequiredView(source, R.id.layoutv, "field 'layoutv'");
    target.layoutv = (LinearLayout) finder.castView(view, R.id.layoutv, "field 'layoutv'");
    view = finder.findRequiredView(source, R.id.vlayout, "field 'vlayout'");
    target.vlayout = (RelativeLayout) finder.castView(view, R.id.vlayout, "field 'vlayout'");
    view = finder.findRequiredView(source, R.id.tag_cloud_view, "field 'tag_cloud_view'");
    target.tag_cloud_view = (TagCloudView) finder.castView(view, R.id.tag_cloud_view, "field 'tag_cloud_view'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = (LinearLayout) finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    view = finder.findRequiredView(source, R.id.bottomlayout, "field 'bottomlayout'");
    target.bottomlayout = (RelativeLayout) finder.castView(view, R.id.bottomlayout, "field 'bottomlayout'");
  }

  /**
   * Sets to null every field that bind assigned, so the fragment keeps no views after its layout
   * is gone. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.videoView = null;
    target.upload = null;
    target.layout = null;
    target.playButton = null;
    target.up = null;
    target.close = null;
    target.loading_gif = null;
    target.scrLayout = null;
    target.layoutv = null;
    target.vlayout = null;
    target.tag_cloud_view = null;
    target.loading_layout = null;
    target.bottomlayout = null;
  }
}
