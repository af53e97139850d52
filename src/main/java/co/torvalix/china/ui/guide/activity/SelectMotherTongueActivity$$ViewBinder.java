/*
 * Connects the wheel picker and next-button fields of SelectMotherTongueActivity to their views by
 * id, and clears both fields again on unbind.
 */
package co.torvalix.china.ui.guide.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

import com.contrarywind.view.WheelView;

public class SelectMotherTongueActivity$$ViewBinder<T extends co.torvalix.china.ui.guide.activity.SelectMotherTongueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws if the id is absent from the source view, and castView
   * casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.wheelview = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.wheelview, "field 'wheelview'"), R.id.wheelview, "field 'wheelview'");
    target.next = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'");
  }

  /**
   * Nulls the fields so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.wheelview = null;
    target.next = null;
  }
}
