/*
 * Fragment base that runs initData then initView on first visibility and shares one loading
 * dialog, created on first use.
 */
package app.ui.base

import app.common.ui.NfFragmentGamePushBinding
import app.ui.loading.LoadingDialog

abstract class BaseLoadingFragment : NfFragmentGamePushBinding() {
    abstract fun initData()
    abstract fun initView()
    override fun initLayout() {}

    private val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }


    /**
     * The message is set even when the dialog is already showing, so this also changes the text of
     * a visible dialog.
     */
    fun showLoading(msg: String = "") {
        mLoadingDialog.setMessage(msg)
        if (!mLoadingDialog.isShowing) mLoadingDialog.show()
    }

    fun hideLoading() {
        if (mLoadingDialog.isShowing) mLoadingDialog.dismiss()
    }

    override fun onFirstVisible() {
        initData()
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        getOnFirstVisibleRunner().run()
    }

    /**
     * Also installs a back-key blocker, so back no longer dismisses the dialog.
     */
    fun setCanceledOnTouchOutside(cancel: Boolean) {
        mLoadingDialog.setOnKeyListener(LoadingBackKeyListener)
        mLoadingDialog.setCanceledOnTouchOutside(cancel)
    }
}
