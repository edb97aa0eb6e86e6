package app.lottie.ui

import com.google.gson.Gson

/**
 * 持有共享的 Gson 实例，首次访问时创建。
 */
object GsonHolder {
    val gson: Gson by lazy { Gson() }
}
