package app.scenes.cooldown

import android.view.View
import androidx.lifecycle.Observer

// Shows the hint when the value is true; otherwise hides the content while the hint is showing.
class VisibilityObserver<T>(val host: CoolDownFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean)
            host.mBinding.content.hint.visibility = View.VISIBLE
        else if (host.mBinding.content.hint.visibility == View.VISIBLE)
            host.mBinding.content.root.visibility = View.INVISIBLE
    }
}
