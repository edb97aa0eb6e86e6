/*
 * Ignores its Int argument; each call plays the fragment's scratch intro and then its sound.
 */
package app.scratch.ui.fragment

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchFragmentAction(val fragment: MirorioFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        fragment.playScratchIntro()
        fragment.playSound()
    }
}
