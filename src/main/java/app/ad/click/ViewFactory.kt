/*
 * Contract for building an ad's display view inside a given parent from its AdInfo.
 */
package app.ad.click

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.cache.entry.AdInfo

/**
 * 根据广告数据创建视图。
 */
interface ViewFactory {
    fun createView(context: Context, parent: ViewGroup, info: AdInfo): View
}
