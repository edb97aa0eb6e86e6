/*
 * Shows the photos loaded by PhotoViewModel in a RecyclerView and, when one is tapped, routes its
 * URL on to another screen. initLayout starts loading in the ViewModel's coroutine scope, attaches
 * a new PhotoAdapter, and observes viewModel.photos through ListObserver, so each emission
 * replaces the adapter's list. The click handler reads the tapped item from that same LiveData
 * value and resets the shared FaceTypeConfig fields. It then either shows a toast for a missing
 * URL or builds a router request that carries the URL.
 */
package app.camera.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.camera.databinding.PhotoBinding
import app.camera.face.FaceTypeConfig
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.base.di.AppComponentHolder
import app.common.ui.base.mvvm.fragment.BaseFragment
import app.routing.framework.launcher.api.RouterCore
import app.ui.photo.PhotoAdapter
import app.base.util.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import text.cipher.StringCipher

class PhotoFragment : BaseFragment() {
    // 1. 延迟初始化 ViewModel（使用 by lazy 委托）
    val viewModel by lazy {
        // The ViewModel is scoped to this fragment, so every access to viewModel returns the same
        // PhotoViewModel instance while the fragment lives.
        ViewModelProvider(this).get(PhotoViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false leaves attaching the root view to container to the fragment framework.
        return PhotoBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun initLayout() {
        // 2. 在 ViewModel 作用域中启动协程加载数据
        viewModel.viewModelScope.launch {
            // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
            // not when the view is destroyed.
            viewModel.loadImages()
        }
        
        // 3. 初始化适配器
        val adapter = PhotoAdapter()
        (binding as PhotoBinding).recyclerView.apply {
            this.adapter = adapter
        }
        
        // 4. 观察 LiveData 并刷新列表
        viewModel.photos.observe(viewLifecycleOwner, ListObserver(adapter))

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                Logger.i(StringCipher.decode(byteArrayOf(), 35) + position)
                EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 227))
                val initialIndex = INITIAL_INDEX

                // 获取图片URL
                val photoItem = viewModel.photos.value!![position]
                // position indexes the current LiveData list, which is the list the observer
                // handed to the adapter, so a row and its item line up.
                val imageUrl = photoItem.url

                // The reset happens on every tap, including taps that are rejected below:
                // faceCount becomes 0 and selectedIndex becomes -1, which is below any valid
                // index.
                FaceTypeConfig.faceCount = 0
                FaceTypeConfig.selectedIndex = -1

                // 检查图片URL是否有效
                if (imageUrl.isNullOrEmpty()) {
                    // The toast uses the application context from AppComponentHolder rather than
                    // the fragment's own context.
                    Toast.makeText(
                        AppComponentHolder.baseAppComponent.context(),
                        StringCipher.decode(byteArrayOf(), 2),
                        Toast.LENGTH_SHORT
                    ).show()
                    // For a null or empty URL, returning here skips navigation.
                    return
                }

                // 跳转页面并传入图片地址
                RouterCore.getInstance()
                    .build(StringCipher.decode(byteArrayOf(), 127))
                    .withString(StringCipher.decode(byteArrayOf(), 216), imageUrl) // 添加参数
                    .navigation()
            }
        })
    }

    companion object {
        // 初始化常量
        const val INITIAL_INDEX = 0
    }
}
