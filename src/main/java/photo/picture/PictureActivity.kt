/*
 * Shows one image full screen. onCreate inflates a data-bound layout, sets the title from
 * SceneTracker.type, reads the image URL from the launching intent and loads it into the photo
 * view with Glide. initWindow sets window flags and the cutout mode, and onResume logs a message
 * and calls SceneTracker.shareImage.
 */
package photo.picture

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.lifecycle2.EventDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import lib.module.photo.app.R
import lib.module.photo.app.databinding.PhotoActivityResultPictureBinding
import app.camera.face.FaceTypeConfig as SceneTracker
import app.crash.DebugLog
import com.weather.base.lib.ui.activity.BaseActivity as BindingActivity
import com.bumptech.glide.load.DecodeFormat
import app.util.WindowUtils as IndirectCalls
import app.crypto.xor.StringDecoder
import StringPool.binding.BindingInflater
import app.crypto.text.TextDecoder

/**
 * 图片浏览
 */
@Route(path = "/photo/picture")
class PictureActivity : BindingActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Starts as an empty string, but getStringExtra returns null when the extra is missing, so it
     * can be null after onCreate.
     */
    @JvmField
    var mImageUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BindingInflater.setContentView<PhotoActivityResultPictureBinding>(this, R.layout.photo_activity_result_picture)
        // ImageListener has no members, so the binding gets an empty object.
        binding.imageListener = ImageListener()
        binding.titleView.text = SceneTracker.type.value
        val photoView = binding.photoView
        // At 0.5f the user can zoom the image out to half its fitted size.
        photoView.setMinimumScale(0.5f)
        mImageUrl = this.intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 203))
        // If the URL is null, string concatenation writes the text "null" into the log.
        DebugLog.getInstance().log(TextDecoder.decode(byteArrayOf(), 248) + mImageUrl)
        // Glide.with(photoView) ties the request to the view's lifecycle, and dontAnimate shows
        // the image without a fade-in.
        Glide.with(photoView).load(mImageUrl).dontAnimate()
            .apply(RequestOptions.formatOf(DecodeFormat.DEFAULT))
            .into(binding.photoView)
    }

    /**
     * Runs on every return to the foreground, not only after creation, so the log and shareImage
     * call repeat.
     */
    override fun onResume() {
        super.onResume()
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 172))
        SceneTracker.shareImage(TextDecoder.decode(byteArrayOf(), 120))
    }
    
    /**
     * 显示设置
     */
    override fun initWindow() {
        // The first flag call targets this returned view, while the last one targets decorView
        // directly.
        val view = IndirectCalls.getView(byteArrayOf(), 1, window, 0)
        IndirectCalls.applyFlags(byteArrayOf(), 145, view, 1280)
        // The cutout mode is set between the two flag calls and exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }
        IndirectCalls.applyFlags(byteArrayOf(), 62, window.decorView, 9216)
    }
    
    inner class ImageListener {
    }
    
}
