/*
 * Defers fragment setup to the first onResume after a view is created, where initData, then
 * initView, then initObserver run once for that view. A lazily created loadingDialog is dismissed
 * when the view is destroyed.
 */
package app.ui.base3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import O000O00O.o00Oo.oo00OO0.oo000oo0.oOo00Oo

abstract class BaseFragment : Fragment() {
    val loadingDialog: oOo00Oo by lazy {
        oOo00Oo(requireContext())
    }

    abstract fun initView()
    abstract fun initData()
    abstract fun initObserver()

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading loadingDialog here creates it through requireContext if it was never used, so
        // this needs the fragment still attached.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    var viewCreated = false

    // Initialisation runs on the first resume after the view has been created.
    override fun onResume() {
        super.onResume()
        if (viewCreated) {
            viewCreated = false
            initData()
            initView()
            initObserver()
        }
    }
}
