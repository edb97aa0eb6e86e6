/*
 * Toggles the hint area of a SceneAnimFragment on each adLoaded change. A non-Boolean value makes
 * the cast throw.
 */
package scenes.anim

import android.view.View
import androidx.lifecycle.Observer
import app.crypto.xor.StringDecoder

internal class VisibilityObserver<T>(private val fragment: SceneAnimFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val showHint = value as Boolean
        // When the check fails and the hint text is showing, the whole hint root is hidden but
        // keeps its layout space.
        if (StringDecoder.checkFlag(byteArrayOf(),118, showHint)) {
            fragment.bindingOf().hint.hintText.visibility = View.VISIBLE
        } else if (fragment.bindingOf().hint.hintText.visibility == View.VISIBLE) {
            fragment.bindingOf().hint.root.visibility = View.INVISIBLE
        }
    }
}
