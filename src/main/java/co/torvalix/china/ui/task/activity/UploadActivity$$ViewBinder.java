/*
 * ButterKnife binder for UploadActivity: bind looks up six required views by id, casts each one to
 * its field's type and assigns it, so a missing id or a wrong view type fails at bind time. unbind
 * nulls all six fields so the activity no longer holds the views.
 */
package co.torvalix.china.ui.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import co.torvalix.china.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class UploadActivity$$ViewBinder<T extends UploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // donut_progress is a DonutProgress from the circleprogress library; the upload listener sets
    // its value.
    target.donut_progress = (DonutProgress) finder.castView((View) finder.findRequiredView(source, R.id.donut_progress,
        "field 'donut_progress'"), R.id.donut_progress, "field 'donut_progress'");
    target.backvideo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.backvideo,
        "field 'backvideo'"), R.id.backvideo, "field 'backvideo'");
    target.layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout,
        "field 'layout'"), R.id.layout, "field 'layout'");
    target.image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image,
        "field 'image'"), R.id.image, "field 'image'");
    target.bottomlayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomlayout,
        "field 'bottomlayout'"), R.id.bottomlayout, "field 'bottomlayout'");
    target.back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back,
        "field 'back'"), R.id.back, "field 'back'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the view references once the activity unbinds.
    target.donut_progress = null;
    target.backvideo = null;
    target.layout = null;
    target.image = null;
    target.bottomlayout = null;
    target.back = null;
  }
}
