/*
 * Builds an ad's display view. A subclass supplies the root content and, through optional getters,
 * its child views. createView fills each supplied child from AdInfo, records it in a list, and
 * hands the parent plus that list to info.viewsByGroup. Every getter defaults to null, so any slot
 * a subclass doesn't override is skipped entirely. The handoff happens at once if the parent is
 * already attached to a window; otherwise it happens on the first attach, through
 * AttachStateListener.
 */
package app.ad.click

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import media.loader.ImageLoader
import app.ad.cache.entry.AdInfo
import java.util.ArrayList

/**
 * 从广告元数据（标题、图标、点击目标）合成展示视图。
 */
abstract class AbstractViewRenderer : ViewFactory {

    /** 创建广告容器视图，填充各子视图并把它们交给点击监听。 */
    override fun createView(context: Context, parent: ViewGroup, info: AdInfo): View {
        // createContent runs before any getter is called, so the getters can return views that
        // createContent created.
        val root = createContent(context, parent, info)
        // 收集已填充的子视图
        val viewsList = ArrayList<View>()

        getMediaContainer()?.let { container ->
            viewsList.add(container)
            container.removeAllViews()
            // 先清空媒体视图原来的父容器，再放入媒体容器
            (info.view.parent as? ViewGroup)?.removeAllViews()
            // A view that still has a parent cannot be added elsewhere, hence its previous parent
            // is cleared first; that also removes any other children of that parent.
            container.addView(info.view)
        }
        getTitleView()?.let {
            viewsList.add(it)
            it.text = info.title
        }
        getBodyView()?.let {
            viewsList.add(it)
            it.text = info.subtitle
        }
        getCaptionView()?.let {
            viewsList.add(it)
            // The caption slot shows the click target URL rather than extra descriptive text.
            it.text = info.targetUrl
        }
        getIconView()?.let { view ->
            viewsList.add(view)
            // The icon comes from the info.source address through the shared ImageLoader, not from
            // a bitmap held in AdInfo.
            ImageLoader.getInstance().display(view, info.source, 0, 0, 0, 0)
        }
        getImageView()?.let { view ->
            viewsList.add(view)
            // The view is made visible only for a present, non-recycled bitmap; otherwise its
            // visibility is left unchanged.
            info.icon?.let { icon ->
                if (!icon.isRecycled) {
                    view.visibility = View.VISIBLE
                    view.setImageBitmap(icon)
                }
            }
        }
        // Only getClickableView receives the click listener, and it is not added to the list
        // passed to viewsByGroup.
        getClickableView()?.setOnClickListener(ClickForwarder(info))

        // 父容器已附加到窗口时立即通知，否则等附加后再通知
        if (parent.isAttachedToWindow) {
            // If viewsByGroup is null, nothing is notified.
            val consumer = info.viewsByGroup
            if (consumer != null) consumer.acceptPair(parent, viewsList)
        } else {
            // The parent serves as both the watched view and the group that is reported.
            parent.addOnAttachStateChangeListener(AttachStateListener(parent, info, parent, viewsList))
        }
        return root
    }

    /** 生成容器内容。 */
    abstract fun createContent(context: Context, parent: ViewGroup, info: AdInfo): View

    /** 媒体容器 */
    open fun getMediaContainer(): ViewGroup? = null

    /** 标题 */
    open fun getTitleView(): TextView? = null

    /** 正文 */
    open fun getBodyView(): TextView? = null

    /** 说明文字 */
    open fun getCaptionView(): TextView? = null

    /** 图标（按地址加载） */
    open fun getIconView(): ImageView? = null

    /** 图片视图（显示位图） */
    open fun getImageView(): ImageView? = null

    /** 点击目标 */
    open fun getClickableView(): View? = null

    /** 附加到窗口后移除自身，并通知点击监听一次。 */
    class AttachStateListener(
        val target: View,
        val info: AdInfo,
        val parent: ViewGroup,
        val viewsList: List<View>
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removing the listener before notifying keeps it to a single notification, even if
            // the parent is attached again later.
            target.removeOnAttachStateChangeListener(this)
            info.viewsByGroup?.acceptPair(parent, viewsList)
        }
        override fun onViewDetachedFromWindow(v: View) {}
    }
}
