/*
 * Waits for a layout pass of the view it is attached to. If the fragment is still shown, it passes
 * the content layout, the action button and a 130 dp width to fingerHelper.showFinger and keeps
 * the returned view in fingerView.
 */
package app.ui.scenes.preinstall

import android.view.View
import app.feature.news.scenes.core.databinding.NfFragmentScenesPreAppInstallBinding

class LayoutChangeListener(val fragment: PreAppInstallFragment) : View.OnLayoutChangeListener {
	override fun onLayoutChange(
		v: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Removed first so later layout passes don't call showFinger again. It runs once per
		// registration.
		v.removeOnLayoutChangeListener(this)
		// Skipped if the fragment is no longer visible by the time layout completes.
		if (fragment.isVisible) {
			fragment.fingerView = fragment.fingerHelper.showFinger(
				fragment.getBinding<NfFragmentScenesPreAppInstallBinding>().contentLayout,
				fragment.getBinding<NfFragmentScenesPreAppInstallBinding>().actionButton,
				widthdp = 130f
			)
		}
	}
}
