/*
 * Shows a pre-install prompt filled from the activity-scoped SessionViewModel's settings and
 * reports the user's choice through pendingFragments. On first visibility, settings that are not a
 * ContentTabProvider report false at once; otherwise the texts and cached icon are bound, and a
 * pointer overlay is placed on the action button after layout. A button click reports true. Each
 * report clears pendingFragments, so a callback fires at most once unless it is assigned again.
 */
package app.ui.scenes.preinstall

import O000O00O.o0oO0Ooo.oOo00Oo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ui.base.mvvm.fragment.BaseFragment
import app.crypto.xor.StringDecoder
import app.feature.news.scenes.core.databinding.NfFragmentScenesPreAppInstallBinding
import app.news.popup.ContentTabProvider
import app.ads.status.callback.SessionViewModel
import app.func.BiConsumer
import com.tz.gg.zz.utils.FingerHelper

class PreAppInstallFragment : BaseFragment() {
    /**
     * Scoped to the activity, so this state is shared with other fragments of the same activity.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity())[SessionViewModel::class.java] }
    /**
     * Receives this fragment and whether the action was accepted; it is set to null after each
     * call.
     */
    var pendingFragments: BiConsumer<Fragment, Boolean>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesPreAppInstallBinding.inflate(inflater, container, false)
    }


    val fingerHelper by lazy { FingerHelper(StringDecoder.decode(byteArrayOf(), 59), oOo00Oo.o0OoOO(byteArrayOf(), 217), true, this@PreAppInstallFragment) }
    /**
     * Holds the overlay returned by showFinger so that onDestroyView can detach it; it stays null
     * if the overlay was never shown.
     */
    var fingerView: View? = null

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val settings = viewModel.settings
        if (settings !is ContentTabProvider) {
            pendingFragments?.acceptPair(this@PreAppInstallFragment, false)
            pendingFragments = null
        } else {
            (binding as NfFragmentScenesPreAppInstallBinding).run {
                titleText.text = viewModel.settings.info().name
                subtitleText.text = viewModel.settings.info().description
                actionButton.text = viewModel.settings.info().url
                // If the cache holds nothing, the icon and name keep their layout defaults.
                settings.cache.get()?.run {
                    iconView.setImageDrawable(icon)
                    nameText.text = title
                }

                // Waiting for layout gives the button a size and position before the overlay is
                // anchored. The isVisible check skips the overlay if the fragment was hidden in
                // the meantime.
                actionButton.doOnLayout {
                    if (isVisible()) { fingerView = fingerHelper.showFinger(rootLayout, actionButton, widthdp = 130f) }
                }
            }
        }
        (binding as NfFragmentScenesPreAppInstallBinding).actionButton.setOnClickListener {
            pendingFragments?.acceptPair(this@PreAppInstallFragment, true)
            pendingFragments = null
        }
    }

    companion object {
        init {
            // Decodes a pooled string when the class loads; the result is unused.
            StringDecoder.decode(byteArrayOf(), 172)
        }
    }
}
