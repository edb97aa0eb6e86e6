package base.tools.anim.core.helper.utils

import android.app.Activity
import android.content.Context
import app.common.store.RouterRegistry
import app.kit.android.util.context.ext.findActivity

/** Helpers of the web pages: values handed on in the [RouterRegistry], and the activity behind a context. */
object AnimUtils {
    @JvmStatic
    fun obtain(registry: RouterRegistry, key: String): Any? = registry.getValue(key)

    @JvmStatic
    fun getValue(registry: RouterRegistry, key: String): Any? = registry.getValue(key)

    @JvmStatic
    fun findActivity(context: Context): Activity? = context.findActivity()
}
