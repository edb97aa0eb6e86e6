package app.wallpaper.detail.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.camera.cartoon.model.FaceRecord
import android.widget.FrameLayout
import app.feed.ad2.IntPair
import app.feed.ad2.ItemViewHolder
import app.feed.ad2.WallpaperAdapter
import com.drakeet.multitype.ItemViewBinder
import app.wallpaper.model.ActionHandler
import app.wallpaper.model.WallpaperViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.module_wallpaper.databinding.WallpaperFragmentTabBinding

/**
 * One category page of the wallpaper list (also named WallpaperTab). Worked out from its callers: its type comes in
 * its arguments; [WallpaperListObserver] turns the shared wallpaper config into this page's items (its view model,
 * [getViewModel]) and [WallpaperListObserver2] hands them to [adapter], shown in two columns.
 */
class WallpaperTabFragment : Fragment() {

    val adapter = MultiTypeAdapter()

    fun getViewModel(): ActionHandler = ViewModelProvider(this).get(ActionHandler::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WallpaperFragmentTabBinding.inflate(inflater, container, false)
        // the detail page that an item opens is not in the build
        @Suppress("UNCHECKED_CAST")
        adapter.register(FaceRecord::class.java as Class<Any>, WallpaperAdapter(object : WallpaperAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, url: String) {}
        }))
        // the slot [WallpaperListObserver] puts after every fourth picture: its ad delegates are not in the build, so
        // it stays an empty slot, as the ad stand-in has no ad to put there
        adapter.register(IntPair::class.java, AdSlotBinder())
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = requireArguments().getString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 91)).orEmpty()
        val shared = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
        shared.currentWallpaper.observe(viewLifecycleOwner, WallpaperListObserver<Any>(this, type))
        getViewModel().items.observe(viewLifecycleOwner, WallpaperListObserver2(this))
    }
}

/** An ad slot of the wallpaper list with no ad in it: a full-width container that wraps nothing. */
private class AdSlotBinder : ItemViewBinder<IntPair, ItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val layout = FrameLayout(parent.context)
        layout.layoutParams = StaggeredGridLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { isFullSpan = true }
        return ItemViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: IntPair) {}
}
