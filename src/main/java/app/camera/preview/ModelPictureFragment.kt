/*
 * Copies four bundled model pictures into PNG files and shows them in a list whose clicks open
 * another screen. initLayout picks an output folder, writes each drawable to a file, and posts the
 * file paths to the view model's pendingItems. A ListObserver then copies that LiveData value into
 * the adapter. On click, the same LiveData list is indexed to find the path, the shared
 * FaceTypeConfig counters are reset, and the router is called with the path.
 */
package app.camera.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.common.ui.base.mvvm.fragment.BaseFragment
import app.base.util.Logger
import app.camera.R
import app.camera.databinding.PhotoFragmentModelPictureBinding
import app.camera.face.FaceTypeConfig
import app.crypto.xor.StringDecoder
import app.routing.framework.launcher.api.RouterCore
import app.ui.photo.PhotoAdapter
import app.ui.photo.PhotoItem
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.File
import app.util.text.codec.StringCodec

class ModelPictureFragment : BaseFragment() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Scoped to this fragment and created on first access, which happens in initLayout.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[PhotoSaver::class.java]
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return PhotoFragmentModelPictureBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Uses the first external media directory plus an app-name subfolder; if that folder is still
     * missing after mkdir, it falls back to filesDir, which requires an attached context.
     */
    override fun initLayout() {
        // 确保输出目录存在，不可用时退回应用私有目录
        val baseDir = context?.externalMediaDirs?.firstOrNull()?.let { externalDir ->
            File(externalDir, resources.getString(R.string.app_name)).apply { mkdir() }
        }?.takeIf { it.exists() } ?: context?.filesDir!!

        // 使用 ViewModel 将 Drawable 写入文件
        val nan1 = File(baseDir.path, StringDecoder.decode(byteArrayOf(), 40))
        viewModel.writeDrawableAsPng(nan1, R.drawable.photo_model_nan1)
        val nv1 = File(baseDir.path, StringCodec.decode(byteArrayOf(), 221))
        viewModel.writeDrawableAsPng(nv1, R.drawable.photo_model_nv1)
        val nv2 = File(baseDir.path, StringCodec.decode(byteArrayOf(), 214))
        viewModel.writeDrawableAsPng(nv2, R.drawable.photo_model_nv2)
        val nan2 = File(baseDir.path, StringCodec.decode(byteArrayOf(), 144))
        viewModel.writeDrawableAsPng(nan2, R.drawable.photo_model_nan2)

        // List order fixes adapter positions, so the click index below maps back to these same
        // files.
        val modelPhotos = arrayListOf(
            PhotoItem(nan1.path),
            PhotoItem(nv1.path),
            PhotoItem(nv2.path),
            PhotoItem(nan2.path),
        )
        // The observer registered afterwards still receives this value once the view lifecycle is
        // active.
        viewModel.pendingItems.postValue(modelPhotos)

        val adapter = PhotoAdapter()
        val binding = binding as PhotoFragmentModelPictureBinding
        binding.recyclerView.adapter = adapter
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.pendingItems.observe(viewLifecycleOwner, ListObserver(adapter))
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                Logger.debug(StringCodec.decode(byteArrayOf(), 104) + i)
                // Safe to read because items only reach the adapter after this value is set.
                val item = viewModel.pendingItems.value!!.get(i)
                val filePath = item.url ?: ""

                // Resets the shared face state before the next screen opens.
                FaceTypeConfig.faceCount = 0
                FaceTypeConfig.selectedIndex = -1

                RouterCore.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), 66))
                    .withString(StringCodec.decode(byteArrayOf(), 132), filePath)
                    .navigation()
            }
        })
    }

    private class ListObserver<T>(
        private val adapter: PhotoAdapter,
    ) : Observer<T> {
        /**
         * Casts each emission to a PhotoItem list and replaces the adapter's whole data set.
         */
        override fun onChanged(it: T) {
            adapter.setList(it as MutableList<PhotoItem>)
        }
    }
}
