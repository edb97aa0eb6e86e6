package app.ui.base3

import android.os.Bundle
import com.qq.e.base.IBase
import androidx.appcompat.app.AppCompatActivity as o0O0OooO

abstract class BaseActivity : o0O0OooO(), IBase {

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
