/*
 * Base screen driven by the parent's hooks: onPrepare hands arguments to readArguments, and
 * setupViews sets the layout before initViews runs.
 */
package app.ui.base

import android.os.Bundle
import app.ui.base.CountdownDialogFragment
import app.ui.loading.LoadingDialog

abstract class BaseActivity : CountdownDialogFragment() {

    /**
     * Created on first access.
     */
    val loadingDialog: LoadingDialog by lazy {LoadingDialog(this)}

    abstract fun getLayoutId(): Int
    abstract fun readArguments(arg: Bundle?)
    abstract fun initViews()

    override fun onPrepare(arg: Bundle?) { readArguments(arg) }
    override fun setupViews() {
        applyLayout()
        initViews()
    }

    open fun applyLayout() { setContentView(getLayoutId()) }
}
