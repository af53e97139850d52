/*
 * ButterKnife binder for PreviewActivity: bind finds the required view loading_gif, casts it to
 * ImageView and assigns it; unbind nulls the field so the view is no longer referenced.
 */
package co.torvalix.china.ui.task.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class PreviewActivity$$ViewBinder<T extends PreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.loading_gif = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.loading_gif,
        "field 'loading_gif'"), R.id.loading_gif, "field 'loading_gif'");
  }

  @Override
  public void unbind(T target) {
    target.loading_gif = null;
  }
}
