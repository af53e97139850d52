/*
 * ButterKnife binder for EditPreviewStepTwoActivity: bind finds the required view with id
 * fragment, casts it to FrameLayout and assigns it to the target; unbind clears that field again.
 */
package co.torvalix.china.ui.task.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class EditPreviewStepTwoActivity$$ViewBinder<T extends EditPreviewStepTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.fragment = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment,
        "field 'fragment'"), R.id.fragment, "field 'fragment'");
  }

  @Override
  public void unbind(T target) {
    target.fragment = null;
  }
}
