/*
 * Fragment for the lock-screen container layout. It embeds a child content fragment from
 * ScreenReportingHandler and wires close and confirm buttons. Each button logs through
 * EventDispatcher and finishes the host activity. Confirm first launches a fixed-URI intent, and
 * only when the app component is an AppComponentHolder. A boolean argument decides whether the
 * bottom view shows.
 */
package app.charge.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.di.AppComponentHolder as BaseApp
import app.common.ui.base.mvvm.fragment.BaseFragment
import app.component.AppComponentHolder
import app.lifecycle2.EventDispatcher
import app.lockscreen.R
import app.lockscreen.databinding.LscLayoutDialogLockscreenContainerBinding
import app.report.ScreenReportingHandler

class LockScreenFragment : BaseFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passing false leaves attaching the returned root to the fragment machinery.
        return LscLayoutDialogLockscreenContainerBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        // Logs one message the first time the fragment becomes visible, after the base hook runs.
        super.onFirstVisible()
        // decode the obfuscated message in place
        val bs = byteArrayOf()
        // Going from the last index down combines each byte with its predecessor before that
        // predecessor is itself changed.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (176 xor bs[0].toInt()).toByte()
        EventDispatcher.logMessage(String(bs, Charsets.UTF_8))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val contentFragment = ScreenReportingHandler.getInstance()
            .getFragment(0, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 146))
        // With no fragment returned the container stays empty, but the buttons below are still
        // wired.
        if (contentFragment != null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    contentFragment,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 186)
                )
                .commit()
        }

        getBinding<LscLayoutDialogLockscreenContainerBinding>().closeButton.setOnClickListener {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (77 xor bs[0].toInt()).toByte()
            EventDispatcher.logMessage(String(bs, Charsets.UTF_8))
            requireActivity().finish()
        }
        // The bottom view shows only when arguments exist and hold true for the key; missing
        // arguments or key give GONE, which takes no layout space.
        getBinding<LscLayoutDialogLockscreenContainerBinding>().bottomView.visibility = if (arguments?.getBoolean(
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 142),
                false
            ) == true
        ) View.VISIBLE else View.GONE
        getBinding<LscLayoutDialogLockscreenContainerBinding>().confirmButton.setOnClickListener {
            val appComponent = BaseApp.baseAppComponent.appComponent()
            // For any other component type, tapping confirm does nothing: no log, no launch, and
            // the activity stays open.
            if (appComponent is AppComponentHolder) {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (239 xor bs[0].toInt()).toByte()
                EventDispatcher.logMessage(String(bs, Charsets.UTF_8))
                val intent = Intent()
                intent.data = Uri.parse(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 43))
                appComponent.intentLauncher().launch(requireContext(), intent)
                // Finishing comes after the launch call, so the intent is handed off before this
                // screen closes.
                requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String

        /**
         * TAG is a val assigned here, so it is computed once, when the companion is first
         * initialized.
         */
        init {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (192 xor bs[0].toInt()).toByte()
            TAG = String(bs, Charsets.UTF_8)
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 203)
        }
    }
}
