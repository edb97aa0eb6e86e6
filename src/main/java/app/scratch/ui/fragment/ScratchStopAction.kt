/*
 * Ignores its Int; each call plays the host fragment's scratch intro and then its sound.
 */
package app.scratch.ui.fragment

class ScratchStopAction(val host: ScratchResultHandler) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        host.fragment.playScratchIntro()
        host.fragment.playSound()
    }
}
