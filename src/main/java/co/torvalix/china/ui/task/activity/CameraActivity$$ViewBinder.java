/*
 * Connects each view field of a CameraActivity to the view with the matching resource id, and
 * clears those fields again. bind needs the source to already contain the views. For each field it
 * asks the finder for a required view by id, casts it to the field's declared type and writes the
 * result straight into the target's package-visible field. unbind later sets the same 21 fields to
 * null, so the activity stops holding its views. The quoted "field '...'" strings are descriptions
 * the finder uses when it reports a missing view or a wrong type.
 */
package co.torvalix.china.ui.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.torvalix.china.R;
import co.torvalix.china.views.RecordButton;

import com.contrarywind.view.WheelView;
import com.otaliastudios.cameraview.CameraView;
import com.universalvideoview.UniversalVideoView;


/**
 * The type parameter is bounded by CameraActivity, so the same binder serves any subclass. It can
 * assign the fields directly because they are package-private and the binder sits in
 * CameraActivity's package.
 */
public class CameraActivity$$ViewBinder<T extends CameraActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of steps reuses one local view. findRequiredView fails the binding when source has
     * no view with that id, and castView fails when the view is not of the field's type. A layout
     * change that drops or retypes any of these ids therefore stops the screen from binding.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.camera, "field 'cameraView'");
        target.cameraView = (CameraView) finder.castView(view, R.id.camera, "field 'cameraView'");
        view = (View) finder.findRequiredView(source, R.id.close, "field 'close'");
        target.close = (ImageView) finder.castView(view, R.id.close, "field 'close'");
        view = (View) finder.findRequiredView(source, R.id.startorstop, "field 'startorstop'");
        target.startorstop = (RecordButton) finder.castView(view, R.id.startorstop, "field 'startorstop'");
        view = (View) finder.findRequiredView(source, R.id.rontOrback, "field 'rontOrback'");
        target.rontOrback = (ImageView) finder.castView(view, R.id.rontOrback, "field 'rontOrback'");
        view = (View) finder.findRequiredView(source, R.id.progress_Bar, "field 'progress_Bar'");
        target.progress_Bar = (ProgressBar) finder.castView(view, R.id.progress_Bar, "field 'progress_Bar'");
        view = (View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = (UniversalVideoView) finder.castView(view, R.id.videoView, "field 'videoView'");
        view = (View) finder.findRequiredView(source, R.id.go_edit, "field 'go_edit'");
        target.go_edit = (ImageView) finder.castView(view, R.id.go_edit, "field 'go_edit'");
        view = (View) finder.findRequiredView(source, R.id.ic_pr_play, "field 'ic_pr_play'");
        target.ic_pr_play = (ImageView) finder.castView(view, R.id.ic_pr_play, "field 'ic_pr_play'");
        view = (View) finder.findRequiredView(source, R.id.wheelviewleft, "field 'wheelviewleft'");
        target.wheelviewleft = (WheelView) finder.castView(view, R.id.wheelviewleft, "field 'wheelviewleft'");
        view = (View) finder.findRequiredView(source, R.id.currentLang, "field 'currentLang'");
        target.currentLang = (TextView) finder.castView(view, R.id.currentLang, "field 'currentLang'");
        view = (View) finder.findRequiredView(source, R.id.wheelviewright, "field 'wheelviewright'");
        target.wheelviewright = (WheelView) finder.castView(view, R.id.wheelviewright, "field 'wheelviewright'");
        view = (View) finder.findRequiredView(source, R.id.dialog_layout, "field 'dialog_layout'");
        target.dialog_layout = (RelativeLayout) finder.castView(view, R.id.dialog_layout, "field 'dialog_layout'");
        view = (View) finder.findRequiredView(source, R.id.dialog_commit, "field 'dialog_commit'");
        target.dialog_commit = (ImageView) finder.castView(view, R.id.dialog_commit, "field 'dialog_commit'");
        view = (View) finder.findRequiredView(source, R.id.dialog_cancle, "field 'dialog_cancle'");
        target.dialog_cancle = (ImageView) finder.castView(view, R.id.dialog_cancle, "field 'dialog_cancle'");
        view = (View) finder.findRequiredView(source, R.id.seletc_langs, "field 'seletc_langs'");
        target.seletc_langs = (LinearLayout) finder.castView(view, R.id.seletc_langs, "field 'seletc_langs'");
        view = (View) finder.findRequiredView(source, R.id.album_layout, "field 'album_layout'");
        target.album_layout = (LinearLayout) finder.castView(view, R.id.album_layout, "field 'album_layout'");
        view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
        view = (View) finder.findRequiredView(source, R.id.videolayout, "field 'videolayout'");
        target.videolayout = (LinearLayout) finder.castView(view, R.id.videolayout, "field 'videolayout'");
        view = (View) finder.findRequiredView(source, R.id.tlang, "field 'tlang'");
        target.tlang = (TextView) finder.castView(view, R.id.tlang, "field 'tlang'");
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        // dian is declared as a plain View, so it is assigned without a castView check and any
        // view type with that id is accepted.
        view = (View) finder.findRequiredView(source, R.id.dian, "field 'dian'");
        target.dian = (View) view;
    }

    /**
     * Nulls every field that bind set, in the same order. After this the activity no longer holds
     * its view references, so its code must not touch them until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.cameraView =null;
        target.close = null;
        target.startorstop = null;
        target.rontOrback = null;
        target.progress_Bar = null;
        target.videoView = null;
        target.go_edit = null;
        target.ic_pr_play = null;
        target.wheelviewleft = null;
        target.currentLang = null;
        target.wheelviewright = null;
        target.dialog_layout = null;
        target.dialog_commit = null;
        target.dialog_cancle = null;
        target.seletc_langs = null;
        target.album_layout = null;
        target.layout = null;
        target.videolayout = null;
        target.tlang = null;
        target.image = null;
        target.dian = null;
    }

}
