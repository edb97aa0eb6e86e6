/*
 * Builds an ad view and wraps it in a CenterCropLayout. A subclass supplies the ad content through
 * createAdLoader. A priority of 4 on that content selects the fallback factory, or a new
 * FullNativeAdRenderer when none is given; any other value selects the main factory, or a
 * SimpleNativeHolder. The chosen factory creates the view with the container as its parent. The
 * container then takes over the view's padding, receives the content size, fit mode and scale, and
 * adds the view. The subclass's isCacheable is called once the container has been laid out.
 */
package app.ad.custom.feed.load.view2

import androidx.lifecycle.LifecycleOwner
import StringPool.text.StringDecoder
import app.ad.render.nativead.FullNativeAdRenderer as AppRuntime
import app.ad.render.nativead.SimpleNativeHolder as DefaultViewFactory
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.click.ViewFactory
import app.ad.cache.entry.AdInfo
import app.ad.callback.AdTracker
import ad.feed.render.AdViewHolder
import app.ad.view.CenterCropLayout
import java.lang.ref.SoftReference

/**
 * 自定义广告ViewHolder基类
 *
 * 该抽象类提供了广告视图创建的基础实现，包括：
 * - 不同尺寸广告的适配逻辑
 * - 广告视图工厂的抽象调用
 *
 * 子类通过重写特定方法即可实现不同类型广告的创建和渲染
 */
abstract class CleanViewHolder {
    /** 缓存的广告视图（软引用） */
    var cachedView: SoftReference<View>? = null

    /** The tracker of the shown ad, dropped when the ad is released. */
    var listener: AdTracker? = null
    /**
     * 创建广告视图
     *
     * 该方法是广告创建的主要入口点，负责协调整个广告创建过程：
     * 1. 创建广告内容
     * 2. 选择合适的视图工厂
     * 3. 创建广告视图
     * 4. 调整视图尺寸和属性
     *
     * @param slotId 广告位ID
     * @param viewHolder 广告视图持有者，提供上下文和Activity
     * @param viewFactory 主要视图工厂，用于创建广告视图
     * @param fallbackFactory 备用视图工厂，广告内容优先级为4时使用
     * @param tracker 广告跟踪器
     * @return 创建好的广告视图
     * @throws Exception 当广告上下文为空时抛出
     */
    fun createView(
        slotId: String,
        viewHolder: AdViewHolder,
        viewFactory: ViewFactory?,
        fallbackFactory: ViewFactory?,
        tracker: AdTracker
    ): View {
        // A missing context throws before any ad content is created.
        val context = viewHolder.getContext()
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 37))

        // 创建广告内容对象
        val adContent = createAdLoader(
            context,
            slotId,
            (viewHolder.getActivity() as? FragmentActivity) as LifecycleOwner?,
            tracker
        )

        // 根据优先级选择合适的视图工厂
        val actualFactory = if (adContent.priority == 4) {
            // 优先级为4时使用备用工厂，未提供时创建AppRuntime
            fallbackFactory ?: AppRuntime()
        } else {
            // 其他情况使用主工厂，未提供时创建默认工厂
            viewFactory ?: DefaultViewFactory()
        }
        // The container is created before the factory runs because it is passed to the factory as
        // the parent.
        val adContainerOld = CenterCropLayout(context)
        // 判断视图是否已经完成布局
        if (adContainerOld.isLaidOut && !adContainerOld.isLayoutRequested) {
            // When the container is already laid out, the hook runs at once instead of waiting for
            // a layout pass.
            isCacheable()
        } else {
            adContainerOld.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself before calling the hook, so the hook runs on the
                    // first layout change only.
                    v.removeOnLayoutChangeListener(this)
                    isCacheable()
                }
            })
        }
        // 调用工厂创建广告视图
        val adView = actualFactory.createView(context, adContainerOld, adContent)

        // 将广告视图的内边距设置给容器，然后重置广告视图内边距
        adContainerOld.setPadding(
            adView.paddingStart,
            adView.paddingTop,
            adView.paddingEnd,
            adView.paddingBottom
        )
        // The view's padding has already been copied to the container, so it is cleared here;
        // otherwise the insets would apply twice.
        adView.setPadding(0, 0, 0, 0) // 重置广告视图内边距

        // 获取广告内容的尺寸信息
        val contentWidth = adContent.width
        val contentHeight = adContent.height
        // The fit mode is the same priority value that chose the factory; for example, a priority
        // of 4 picks the fallback factory and also sets fitMode to 4.
        val fitMode = adContent.priority

        // 设置CenterCropLayout的属性
        adContainerOld.contentWidth = contentWidth
        adContainerOld.contentHeight = contentHeight
        adContainerOld.fitMode = fitMode
        adContainerOld.scale = 1.0f  // 设置缩放比例

        // 将广告视图添加到容器中
        adContainerOld.addView(adView)

        // Callers receive the container, not the factory's view, which is its only child here.
        return adContainerOld
    }

    /**
     * 容器完成布局后调用
     *
     * 由子类实现
     */
    abstract fun isCacheable(): Boolean
    /**
     * 获取广告类型标识
     * 子类必须实现此方法，返回具体的广告类型
     * @return 广告类型标识字符串
     */
    abstract fun getType(): String
    /**
     * 创建广告内容对象
     * 子类必须实现此方法，用于创建具体类型的广告内容
     *
     * @param context 上下文
     * @param slotId 广告位ID
     * @param lifecycleOwner 宿主Activity，非FragmentActivity时为null
     * @param callback 广告跟踪器
     * @return 创建的广告内容对象
     */
    abstract fun createAdLoader(
        context: Context,
        slotId: String,
        lifecycleOwner: LifecycleOwner?,
        callback: AdTracker?
    ): AdInfo
}
