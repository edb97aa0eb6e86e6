// Stand-in for the magic camera's full-screen video ad preloader (the vimedia ad SDK, not available): there is no ad,
// so nothing is preloaded.
package app.fenriza.feature.cartoon.ad.helper

object AdHelper {
    fun loadFullVideo() {}
}
