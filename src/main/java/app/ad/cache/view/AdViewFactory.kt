/*
 * Wraps the given ViewGroup in a new ViewGroupContainer on each call.
 */
package app.ad.cache.view

import android.view.ViewGroup

internal object AdViewFactory {
/**
 * 为 ViewGroup 创建广告容器
 */
@JvmStatic
fun create(container: ViewGroup): ViewGroupContainer {
    return ViewGroupContainer(container)
}
}
