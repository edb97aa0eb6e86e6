package app.ui.scenes.preinstall

import android.view.View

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
		v.removeOnLayoutChangeListener(this)
		if (fragment.isVisible) {
			fragment.fingerView = fragment.fingerHelper.value.showFinger(
				fragment.binding.contentLayout,
				fragment.binding.actionButton,
				y = 130f
			)
		}
	}
}
