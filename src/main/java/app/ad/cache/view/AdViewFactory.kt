package app.ad.cache.view

import android.view.ViewGroup

/**
 * 为 ViewGroup 创建广告容器
 */
internal fun create(container: ViewGroup): ViewGroupContainer {
    return ViewGroupContainer(container)
}
