/*
 * Connects the six view fields of the video trimming screen to the views of its inflated layout,
 * and releases them again. bind finds each id with findRequiredView, which throws if the layout
 * lacks that view, then casts the view to the field's declared type; the quoted string only names
 * the field in that error. unbind sets every field back to null, so the fields must be bound again
 * before any later use.
 */
package co.torvalix.china.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class EditVideoNextActivity$$ViewBinder<T extends co.torvalix.china.ui.main.activity.EditVideoNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoSeekBar, "field 'videoSeek'");
    target.videoSeek = finder.castView(view, R.id.videoSeekBar, "field 'videoSeek'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.play, "field 'play'");
    target.play = finder.castView(view, R.id.play, "field 'play'");
  }

  @Override public void unbind(T target) {
    target.videoSeek = null;
    target.videoView = null;
    target.commit = null;
    target.cancle = null;
    target.time = null;
    target.play = null;
  }
}
