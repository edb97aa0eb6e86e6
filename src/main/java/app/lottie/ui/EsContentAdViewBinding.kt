/*
 * A shared no-argument callback whose invoke does nothing.
 */
package app.lottie.ui

/**
 * 空实现的无参回调。
 */
object EsContentAdViewBinding : () -> Unit {
    override fun invoke() {
    }
}
