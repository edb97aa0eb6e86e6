/*
 * Base fragment that requires an AppCompatActivity host, sends its view model's UiState updates to
 * a StateObserver, and calls initData once, on the first resume.
 */
package ui.base

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.os.Bundle
import app.anim.overlay.ToastHelper
import app.common.ui.NfFragmentGamePushBinding

abstract class BaseFragment : NfFragmentGamePushBinding() {
    private var initialized: Boolean = false


    open fun showToast(s:String) {
        ToastHelper.showToast(s)
    }
    abstract val viewModel: BaseViewModel

    open fun initData(){}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle, so updates arrive only while it is at least started.
        viewModel.uiState.observe(this, StateObserver<UiState>(this))
    }

    override fun onResume() {
        super.onResume()

        // 只在第一次 onResume 时加载数据
        if(!initialized) {
            initialized=true
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
