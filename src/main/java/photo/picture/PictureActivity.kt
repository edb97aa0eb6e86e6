package photo.picture

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.lifecycle2.EventDispatcher
import lib.image.loader.ImageLoader
import lib.image.loader.request.option.cache.ImageOptions
import lib.module.photo.app.R
import lib.module.photo.app.databinding.PhotoActivityResultPictureBinding
import lib.module.photo.common.SceneTracker
import app.crash.DebugLog
import lib.ui.page.core.kit.activity.BindingActivity
import lib.ui.page.core.kit.image.ImagePresets
import lib.ui.page.core.kit.image.ImageRequests
import lib.util.call.indirect.IndirectCalls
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

    @JvmField
    var mImageUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BindingInflater.setContentView<PhotoActivityResultPictureBinding>(this, R.layout.photo_activity_result_picture)
        binding.imageListener = ImageListener()
        binding.titleView.text = SceneTracker.type.value
        val photoView = binding.photoView
        photoView.setMinimumScale(0.5f)
        mImageUrl = this.intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 203))
        DebugLog.getInstance().log(TextDecoder.decode(byteArrayOf(), 248) + mImageUrl)
        (ImageLoader.with(photoView) as ImageRequests).load(mImageUrl).withDefaults()
            .applyOptions(ImageOptions.of(ImagePresets.DEFAULT))
            .into(binding.photoView)
    }

    override fun onResume() {
        super.onResume()
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 172))
        SceneTracker.track(TextDecoder.decode(byteArrayOf(), 120))
    }
    
    /**
     * 显示设置
     */
    override fun initWindow() {
        val view = IndirectCalls.getView(byteArrayOf(), 1, window, 0)
        IndirectCalls.applyFlags(byteArrayOf(), 145, view, 1280)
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
