package app.cache.ui

import android.view.View
import androidx.lifecycle.Observer

// Shows the tip when the value is true; otherwise hides the tip's row while the tip is showing.
class VisibilityObserver<T>(val host: JunkFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean) {
            host.mBinding.tipLayout.tipText.visibility = View.VISIBLE
            host.mBinding.tipLayout.root.visibility = View.VISIBLE
        } else if (host.mBinding.tipLayout.tipText.visibility == View.VISIBLE)
            host.mBinding.tipLayout.root.visibility = View.INVISIBLE
    }
}
