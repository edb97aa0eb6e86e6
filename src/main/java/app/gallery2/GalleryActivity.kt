/*
 * Sets up a gallery screen whose ViewPager2 pages are paired with a TabLayout, draws vertical
 * dividers between the tabs and records analytics events on resume, on back press and, through
 * GalleryTabListener, on tab selection. The pager adapter is set before TabLayoutMediator
 * attaches. DEFAULT_TAB_INDEX is shared with the listener so both treat position 0 as the same
 * tab.
 */
package app.gallery2

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.lifecycle2.EventDispatcher
import app.camera.face.FaceTypeConfig
import base.photo.gallery.module.DrawableRes
import base.photo.gallery.module.LayoutRes
import base.photo.gallery.module.StringRes
import app.ui.photo.PagerAdapter
import base.photo.gallery.module.databinding.GalleryBinding
import StringPool.DensityUtils
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.ui.base.CountdownDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.alibaba.android.arouter.facade.annotation.Route
import StringPool.binding.BindingInflater
import app.crypto.xor.StringDecoder

/**
 * 相册页面（2个Tab）
 *
 * 职责：
 * - 统一管理相册页面的初始化逻辑
 * - 管理TabLayout和ViewPager2的绑定
 * - 管理TabLayout分割线样式设置
 * - 统一管理Tab选中事件的处理和打点统计
 * - 支持返回按钮处理
 */
@Route(path = "/photo/gallery")
class GalleryActivity : CountdownDialogFragment() {

    /**
     * 初始化页面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BindingInflater.setContentView<GalleryBinding>(
            this, LayoutRes.photo_activity_gallery
        )
        // 1、获取视图
        val tabLayout = binding.tabLayout
        val viewPager: ViewPager2 = binding.viewPager
        // 2、数据绑定
        viewPager.adapter = PagerAdapter(this)

        // 设置Tab分割线样式（统一管理）
        val linearLayout = tabLayout.getChildAt(0) as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable =
            ContextCompat.getDrawable(this, DrawableRes.photo_tab_divider_vertical)
        // The divider padding is in pixels, taken from DensityUtils.pxToDp(12f).
        linearLayout.dividerPadding = DensityUtils.pxToDp(12f)

        // 设置Tab选中监听（统一管理打点）
        tabLayout.addOnTabSelectedListener(GalleryTabListener())

        // attach() needs the adapter set above. Position 0 gets the photo title and 1 the model
        // picture title; any other position gets no text.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                DEFAULT_TAB_INDEX -> getString(StringRes.photo_title)
                1 -> getString(StringRes.model_picture_title)
                else -> null
            }
        }.attach()

        // 返回按钮点击事件（打点后关闭页面）
        binding.backButton.setOnClickListener {
            // The event and the shareImage call run before finish(), while the activity is still
            // alive.
            EventDispatcher.logEvent(ByteStringDecoder.decode(byteArrayOf(), 143))
            FaceTypeConfig.shareImage(StringDecoder.decode(byteArrayOf(), 24))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen records the event again.
        EventDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 137))
        FaceTypeConfig.shareImage(ByteStringDecoder.decode(byteArrayOf(), 122))
    }

    override fun applyFullscreen() {
        with(window) {
            val view = StringBuilderDecoder.invokeForView(byteArrayOf(), 1, this, 0)
            StringBuilderDecoder.invokeWithInt(byteArrayOf(), 145, view, 1280)

            // 允许内容绘制到刘海屏区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Changes to the attributes object take effect only when it is assigned back, as
                // done below; cutout mode exists only from Android P.
                val layoutParams = attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = layoutParams
            }
        }
        with(window.decorView) {
            StringBuilderDecoder.invokeWithInt(byteArrayOf(), 165, this, 9216)
        }
    }
    /**
     * Shared with GalleryTabListener so tab 0 means the same page in both places.
     */
    companion object {
        /** Tab默认索引 */
        const val DEFAULT_TAB_INDEX = 0
    }

}
