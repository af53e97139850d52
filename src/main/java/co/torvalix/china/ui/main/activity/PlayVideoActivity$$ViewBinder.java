/*
 * Finds the required fragment container by id and stores it on PlayVideoActivity, failing with the
 * field name if it is absent; unbind clears the reference.
 */
package co.torvalix.china.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
  }

  @Override public void unbind(T target) {
    target.fragment = null;
  }
}
