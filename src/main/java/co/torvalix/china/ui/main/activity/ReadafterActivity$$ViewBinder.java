/*
 * Wires the seven views ReadafterActivity binds (video player, sentence list, close button,
 * overlay image, play button, overlay layout and page indicator) from a view root, and clears them
 * again.
 */
package co.torvalix.china.ui.main.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import co.torvalix.china.R;

import com.rd.PageIndicatorView;
import com.universalvideoview.UniversalVideoView;

public class ReadafterActivity$$ViewBinder<T extends ReadafterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here with a message
   * naming the field instead of leaving a null view for the activity. castView converts each found
   * View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
    target.playButton = finder.castView(view, R.id.playButton, "field 'playButton'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
  }

  /**
   * Nulls every bound reference; the activity must not use these fields again until bind runs once
   * more.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.recycleView = null;
    target.close = null;
    target.image = null;
    target.playButton = null;
    target.layout = null;
    target.pageIndicatorView = null;
  }
}
