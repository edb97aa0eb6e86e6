/*
 * Fixes activity start-up order: onCreate calls initBinding, initView, initData and initObserver
 * in that sequence, so views exist before data loads.
 */
package app.ui.base3

import android.os.Bundle
import com.qq.e.base.IBase
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), IBase {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        initView(savedInstanceState)
        initData()
        initObserver()
    }

    abstract fun initBinding()
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initObserver()
}
