/*
 * Lists the device's local videos for one album and hands a chosen video on to clipping.
 * verifyExtras accepts the screen only with a positive Long album id under ENTER_DATA. setupViews
 * builds the adapter, and initialized fills it from PlayerHost, so setupViews must run first.
 * Choosing a video launches VideoClipActivity with the album id and the video URI. An OK result
 * from that activity finishes this screen through onSuccessFinish, passing on the returned extras.
 * In-app push is suppressed while the screen is resumed and allowed again when it pauses.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.dialog.VideoClipRequestData;
import co.torvalix.lib.common.v2.bean.media.LocalVideoData;
import co.torvalix.lib.common.v2.databinding.L10ActivityListBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import java.io.Serializable;

import unnamed.PlayerHost;
import unnamed.VideoAdapterHolder;
import unnamed.VideoSelectListener;

@StabilityInferred(parameters = 0)
public final class VideoAlbumActivity extends BaseBindingActivity<L10ActivityListBinding> implements VideoSelectListener {
    /**
     * Stays 0 until verifyExtras reads a Long from the intent.
     */
    public long albumId;
    /**
     * Created in setupViews; initialized throws if it is read before that.
     */
    public VideoAdapterHolder adapterHolder;
    /**
     * The result callback is registered as a field initializer, so registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> clipLauncher = registerStartForActivityResult(new ActivityResultCallback<ActivityResult>()
    {
        @Override
        public void onActivityResult(ActivityResult it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Any result but RESULT_OK leaves this screen open. The extras passed on may
            // be null.
            if (it.getResultCode() == Activity.RESULT_OK) {
                VideoAlbumActivity.this.onSuccessFinish(it.getData() != null ? it.getData().getExtras() : null);
            }
        }
    });

    public VideoAlbumActivity() {
    }

    @Override
    public boolean verifyExtras() {
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A Bundle without the key is treated like a missing Bundle.
                if (!extras.containsKey("ENTER_DATA")) {
                    extras = null;
                }

                Long enterId = null;
                if (extras != null) {
                    Serializable it = extras.getSerializable("ENTER_DATA");
                    if (it != null) {
                        // Only an exact Long passes this check; an Integer or String under the
                        // same key leaves enterId null and verification fails.
                        if (!Intrinsics.areEqual(Long.class, it.getClass())) {
                            it = null;
                        }

                        if (it != null) {
                            enterId = (Long) it;
                        }
                    }
                }

                // the id is only stored when the extra is present
                if (enterId != null) {
                    this.albumId = enterId;
                    // The id is stored before it is tested: 42 returns true, while 0 or -1 is
                    // stored but returns false.
                    return this.albumId > 0L;
                }
            }
        }

        return false;
    }

    @Override
    public void setupViews() {
        this.adapterHolder = new VideoAdapterHolder(this);
        L10ActivityListBinding bind = this.getMBinding();
        bind.includeTopBar.tvTopTitle.setText(this.getString(R.string.create_album_title));
        // Turns off the pull-to-refresh gesture for this list.
        bind.srListView.setEnabled(false);
        VideoAdapterHolder it = this.adapterHolder;
        if (it == null) {
            // This throws, so the next assignment never runs when the holder is missing.
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterHolder");
            it = null;
        }

        RecyclerView rvList = bind.rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
        it.attachRecyclerView(rvList);
    }

    @Override
    public L10ActivityListBinding getViewBinding() {
        L10ActivityListBinding binding = L10ActivityListBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    public void initialized() {
        VideoAdapterHolder it = this.adapterHolder;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterHolder");
            it = null;
        }

        // The items come from PlayerHost's local video list.
        it.setItems(PlayerHost.INSTANCE.getLocalVideos());
    }

    @Override
    public void onVideoSelected(LocalVideoData videoData) {
        Intrinsics.checkNotNullParameter(videoData, "videoData");
        // The clip request carries the album id from verifyExtras and the chosen video's URI.
        VideoClipRequestData clip = new VideoClipRequestData(this.albumId, videoData.getUri());
        Intent intent = new Intent(this, VideoClipActivity.class);
        intent.putExtra("ENTER_DATA", clip);
        this.clipLauncher.launch(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Allowing in-app push on pause and blocking it on resume limits the suppression to the
        // time this screen is in front.
        this.setAllowInAppPushFlag(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setAllowInAppPushFlag(false);
    }
}
