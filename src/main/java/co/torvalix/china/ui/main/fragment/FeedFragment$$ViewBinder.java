/*
 * Copies five views from the fragment's inflated layout into the matching FeedFragment fields,
 * finding each by its resource id and casting it to that field's type. unbind sets the same five
 * fields back to null. Every lookup uses findRequiredView, so a layout that lacks any of these ids
 * makes bind throw instead of leaving a field null.
 */
package co.torvalix.china.ui.main.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class FeedFragment$$ViewBinder<T extends co.torvalix.china.ui.main.fragment.FeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.language, "field 'language'");
    target.language = finder.castView(view, R.id.language, "field 'language'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.triangle, "field 'triangle'");
    target.triangle = finder.castView(view, R.id.triangle, "field 'triangle'");
    view = finder.findRequiredView(source, R.id.languageLayout, "field 'languageLayout'");
    target.languageLayout = finder.castView(view, R.id.languageLayout, "field 'languageLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields drops the fragment's hold on views of a layout being torn down. unbind
    // has to clear exactly the fields that bind assigns.
    target.recycleView = null;
    target.language = null;
    target.layout = null;
    target.triangle = null;
    target.languageLayout = null;
  }
}
