package co.torvalix.lib.common.picture

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Picks one picture for PictureLauncher: the album through PictureSelector, the result (or the
 * error) goes to PictureLauncher's callback, then the screen closes. "PICTURE_CONFIG" holds the
 * PictureConfig. The camera is not available on this host, so a camera request reports an error.
 */
class PictureJointActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = this
        // The picker runs once; a recreated screen waits for its result instead.
        if (savedInstanceState != null) return
        val config = intent.getSerializableExtra("PICTURE_CONFIG") as? PictureConfig ?: PictureConfig()
        if (config.isCamera) {
            deliverError("camera not available")
            return
        }
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .isDirectReturnSingle(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val path = result.firstOrNull()?.availablePath ?: ""
                    if (TextUtils.isEmpty(path)) deliverError("no picture") else deliverSuccess(path)
                }

                override fun onCancel() {
                    deliverError("cancelled")
                }
            })
    }

    private fun deliverSuccess(path: String) {
        PictureLauncher.INSTANCE.callback?.onSuccess(path)
        (current ?: this).finish()
    }

    private fun deliverError(message: String) {
        PictureLauncher.INSTANCE.callback?.onError(message)
        (current ?: this).finish()
    }

    override fun onDestroy() {
        if (current === this) current = null
        super.onDestroy()
    }

    private companion object {
        /** The live instance, so a result from the picker closes the screen currently shown. */
        var current: PictureJointActivity? = null
    }

    /** Loads the picker's thumbnails and previews with Glide. */
    internal object GlideImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
