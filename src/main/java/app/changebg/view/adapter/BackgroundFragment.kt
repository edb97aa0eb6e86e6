/*
 * Shows one tab's images as a two-column staggered grid of cards. On first creation it reads the
 * tab key from its arguments. It observes the activity-wide bgResult through TabChangeObserver,
 * which asks this fragment's ResultListViewModel to load items for that tab, and it observes the
 * resulting list through EsContentAdViewBinding. While the grid scrolls, Glide requests are
 * paused, and they resume when it stops. Tapping a card dispatches an event tagged with the tab
 * name, then routes through ARouter with the tapped position and the current result list.
 */
package app.changebg.view.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

import ui.base.BaseBindingFragment
import ui.base.BaseViewModel
import app.changebg.databinding.ChangeBgBackgroundBinding
import app.changebg.view.adapter.FolderListObserver as EsContentAdViewBinding
import app.image.adapter.ImageCardAdapter
import app.camera.image.ImageCacheAccess
import app.camera.cartoon.model.CartoonPicParams
import app.camera.cartoon.request.ChangeBgMainViewModel
import app.camera.cartoon.request.ResultListViewModel
import app.anim.overlay.ToastHelper
import app.guide.widget.ItemSpacingDecoration
import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder
import support.text.StringPool

class BackgroundFragment : BaseBindingFragment<ChangeBgBackgroundBinding>() {

    /**
     * Assigned in onFirstCreated, so reading it earlier throws.
     */
    lateinit var adapter: ImageCardAdapter
    /**
     * Scoped to this fragment, so each tab has its own instance. It is public because
     * TabChangeObserver calls loadItemsByType on it.
     */
    override val viewModel: ResultListViewModel
        by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ResultListViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so every fragment in that activity shares it and sees the same
     * bgResult changes.
     */
    private val mainViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[ChangeBgMainViewModel::class.java]
    }

    companion object {
        init {
            StringPool.decode(byteArrayOf(), 175)
        }
    }

    private var tabName: String? = ""
    /**
     * The list passed to ImageCardAdapter at construction. It starts empty.
     */
    private var items: MutableList<CartoonPicParams> = ArrayList()


    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)

        // This is null when arguments or the key are absent. Later lines use tabName!!, so the
        // arguments must supply it.
        tabName = arguments?.getString(StringPool.decode(byteArrayOf(), 42))


        ImageCacheAccess.getImageCache().log(StringPool.decode(byteArrayOf(), 122) + tabName!!)
        // Uses the fragment as lifecycle owner, so updates arrive only while it is active and stop
        // when it is destroyed.
        mainViewModel.bgResult.observe(
            this,
            TabChangeObserver(this, tabName)
        )

        viewModel.results.observe(this, EsContentAdViewBinding(this))

        adapter = ImageCardAdapter(items)

        binding.recyclerView.apply {
            adapter = this@BackgroundFragment.adapter                    // 3. 绑定 Adapter
            // Two columns; the cells keep their own heights instead of lining up in rows.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

            // With no animator, item changes appear at once without animated transitions.
            itemAnimator = null
            // Adding the decoration only when none is present keeps spacing from stacking if this
            // setup runs again on the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    ItemSpacingDecoration(spacing = 10)
                )
            }

        }

        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only SCROLL_STATE_IDLE resumes loading. Both dragging and settling fall into the
                // else branch and pause.
                when (newState) {
                    // 当不滚动时
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 加载图片
                        this@BackgroundFragment?.let {
                            Glide.with(it)
                                .resumeRequests()
                            ImageCacheAccess.getImageCache().log(StringDecoder.decode(byteArrayOf(), 118))
                        }
                    }
                    // 拖动或惯性滑动时
                    else -> {
                        // 暂停加载图片的逻辑
                        this@BackgroundFragment?.let {
                            Glide.with(it).pauseRequests()
                            ImageCacheAccess.getImageCache().log(StringDecoder.decode(byteArrayOf(), 122))
                        }
                    }
                }
            }
        })
        adapter.setOnItemClickListener(
            object :
                com.chad.library.adapter.base.listener.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    ToastHelper.cancel()
                    EventDispatcher.dispatchEvent(
                        StringDecoder.decode(byteArrayOf(), 179),
                        mapOf(StringDecoder.decode(byteArrayOf(), 41) to tabName!!)
                    )
                    ARouter.getInstance()
                        .build(StringPool.decode(byteArrayOf(), 129))
                        .withInt(StringPool.decode(byteArrayOf(), 42), position)
                        .withParcelableArrayList(StringPool.decode(byteArrayOf(), 55), viewModel.results.value as ArrayList<out Parcelable>)
                        .navigation()
                }
            })

    }





    /**
     * Layout setup is done in onFirstCreated instead.
     */
    override fun initLayout() {

    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ) = ChangeBgBackgroundBinding.inflate(inflater, group, false)


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
