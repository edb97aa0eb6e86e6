/*
 * Looks up the theme's colorPrimary attribute and returns the color resource it refers to.
 * resourceId is 0 when the attribute is missing or holds a literal color, and then the app's
 * R.color.colorPrimary is returned.
 */
package app.storage.prefs

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.R.attr as EarningsSnapshot
import app.storage.R

fun getPrimaryColorResId(context: Context): Int {
    // 创建一个TypedValue对象，用于存储解析后的属性
    val typedValue = TypedValue()
    // 从上下文的主题中解析指定的属性，并将结果存储在typedValue中
    context.theme.resolveAttribute(EarningsSnapshot.colorPrimary, typedValue, true)
    // 尝试获取解析后的颜色资源ID
    val colorResId = typedValue.resourceId
    // 如果colorResId不为0，即成功解析了颜色资源ID，则返回该ID
    // 如果colorResId为0，表示解析失败，返回一个默认的颜色资源ID
    return if (colorResId != 0) colorResId else R.color.colorPrimary
}
