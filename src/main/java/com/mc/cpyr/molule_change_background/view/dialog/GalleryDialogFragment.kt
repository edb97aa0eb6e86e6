/*
 * Displays the device's images as a full-screen dialog with a three-column grid and a drop-down
 * list of albums. The binding is created first. Setup then runs in onActivityCreated in this
 * order: click handlers, argument reads, a permission request, and the grid. Images reach the grid
 * only through viewModel.images, whether from the initial query or from onFolderClick. The adapter
 * observes that LiveData and replaces its list on each emission. The album popup rotates ivClose
 * to -180 degrees when shown, and onDismiss rotates it back.
 */
package com.mc.cpyr.molule_change_background.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.dialog.BaseDialogFragment
import com.core.config.load.LoadOptions
import app.camera.image.ImageCacheAccess as AppLogger
import app.camera.image.PermissionRequester
import com.module.background.container.loader.ContainerLoader
import app.background.StickerSaveAnimCallback
import app.media.picker.ResourceLayouts
import app.gallery.folder.adapter.GalleryItemAdapter as GalleryAdapter
import app.gallery.folder.adapter.GridSpacingDecoration as GridSpaceItemDecoration
import bg.folder.popup.FolderPopupWindow.DismissListener as OnPhotoClickListener
import app.binding.layout.PhotoListBinding as ChangeBgFragmentGalleryBinding
import app.media.picker.model.MediaAlbum as AlbumFolder
import app.media.picker.model.MediaItem as GalleryItem
import app.gallery.folder.ui.FolderListObserver as AlbumListObserver
import app.gallery.folder.ui.FolderItemClickListener as GalleryItemClickListener
import app.gallery.folder.ui.GalleryFolderSpanSizeLookup as GallerySpanSizeLookup
import bg.folder.popup.FolderPopupWindow as AlbumPopupWindow
import app.changebg.compress.GalleryState as GalleryActivityViewModel
import app.changebg.compress.GalleryViewModel
import com.sdk.core.stats.event.CommonUtils as Maobi
import kotlinx.coroutines.launch

/**
 * Registered as a router destination. The class receives album clicks from the folder adapter and
 * dismiss callbacks from the album popup.
 */
@Route(path = "/change/background/gallery")
class GalleryDialogFragment : BaseDialogFragment(),
    app.gallery.folder.adapter.FolderAdapter.FolderClickListener, OnPhotoClickListener {

    private lateinit var binding: ChangeBgFragmentGalleryBinding
    /**
     * Inflates without attaching to container, because the dialog base class attaches the view.
     * The result is stored in the lateinit binding, which every later method reads, so this must
     * run before onActivityCreated.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        Maobi.onEvent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 199))
        binding = ChangeBgFragmentGalleryBinding(null, inflater.inflate(ResourceLayouts.change_bg_fragment_gallery, container, false))
        return binding
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Scoped to this fragment, so it is created on first access and lives until the fragment is
     * destroyed. NewInstanceFactory requires a no-argument constructor.
     */
    private val fragmentViewModel: GalleryViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GalleryViewModel::class.java)
    }
    /**
     * Scoped to the hosting activity, so every fragment in that activity shares the same instance.
     */
    val activityViewModel: GalleryActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(GalleryActivityViewModel::class.java)
    }

    val viewModel: GalleryViewModel
        get() = fragmentViewModel

    var popupWindow: AlbumPopupWindow? = null
    var adapter: GalleryAdapter? = null
    private var itemDecoration: GridSpaceItemDecoration? = null
    var extraIndex = 0
    lateinit var extraText: String
    lateinit var extraTitle: String
    private var items: MutableList<GalleryItem> = ArrayList()
    /**
     * Decides how the close button leaves the screen. A null or empty value pops the back stack;
     * any other value dismisses the dialog.
     */
    var extraTag: String? = ""
    var extraPosition = 0


    /**
     * Posting the album's items triggers the images observer, which calls adapter.setList.
     * postValue delivers on the main thread later, so the grid can update after the title changes.
     */
    override fun onFolderClick(album: AlbumFolder) {
        // 记录目录信息
        AppLogger.getInstance().log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 217) + album.albumName)
        // 更新photo的ViewModel
        viewModel.images.postValue(album.items)
        binding.textBar.text = album.albumName
        popupWindow?.dismiss()
    }

    /**
     * Returns ivClose to 0 degrees over 300 ms, undoing the -180 rotation applied when the popup
     * opened.
     */
    override fun onDismiss() {
        ViewCompat.animate(binding.ivClose).let {
            it.setDuration(300)
            it.rotation(0f)
            it.start()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ContainerLoader.load(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 194),
            binding.videoContainer,
            this,
            LoadOptions(true),
            StickerSaveAnimCallback
        )

        binding.imageButton.setOnClickListener {
            Maobi.onEvent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 4))
            if (extraTag.isNullOrEmpty()) {
                fragmentManager?.popBackStack()
            } else {
                dismiss()
            }
        }

        binding.voiceContainer.setOnClickListener {
            viewModel.folders.observe(viewLifecycleOwner, AlbumListObserver(this))

            // showAsDropDown returns Unit, so the run block executes only when popupWindow is
            // non-null. Reassigning window.attributes is what makes the 0.7 alpha take effect.
            popupWindow?.showAsDropDown(binding.relativeContainer, 0, 0)?.run {
                requireActivity().window.attributes.run {
                    alpha = 0.7f
                    requireActivity().window.attributes = this
                }
                ViewCompat.animate(binding.ivClose).let {
                    it.setDuration(300)
                    it.rotation(-180f)
                    it.start()
                }
            }
        }

        // Keys missing from the bundle fall back to 0 for ints and "" for strings. extraTitle and
        // extraText are lateinit and set only here, so reading them without arguments throws
        // UninitializedPropertyAccessException.
        arguments?.let { bundle ->
            extraPosition = bundle.getInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 51))
            extraIndex = bundle.getInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 243))
            extraTitle = bundle.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 220), "")
            extraText = bundle.getString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 130), "")
            extraTag = bundle.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 121), "")
        }

        // The callback receives whether the permission was granted. If it was, queryImages runs in
        // viewModelScope, so the query is cancelled when the ViewModel is cleared. If it was not,
        // a toast is shown and the grid stays empty.
        PermissionRequester.request(this, arrayOf<String>()) {
            if (it) {
                val galleryViewModel = viewModel
                galleryViewModel.viewModelScope.launch {
                    galleryViewModel.images.postValue(galleryViewModel.queryImages())
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 13),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Starts from the empty items list; the observer below supplies real data.
        adapter = GalleryAdapter(items, viewLifecycleOwner)
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        // The lookup receives this fragment, so span sizes can depend on fragment state rather
        // than a fixed one column per item.
        gridLayoutManager.spanSizeLookup = GallerySpanSizeLookup(this)


        binding.recyclerView.layoutManager = gridLayoutManager

        // Converts 8 dp to pixels. For example, at density 2.75 this gives 8 × 2.75 = 22 px, and
        // toInt truncates any fraction.
        itemDecoration = GridSpaceItemDecoration(
            (8 * requireContext().resources.displayMetrics.density).toInt(), true
        )
        binding.recyclerView.addItemDecoration(itemDecoration!!)

        binding.recyclerView.adapter = adapter

        adapter?.setOnItemClickListener(GalleryItemClickListener(this))
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // replaces the whole list.
        viewModel.images.observe(viewLifecycleOwner,
            Observer {
                adapter?.setList(it)
            })
    }

    companion object {
        init {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 194)
        }

        /**
         * Puts only extraText into the bundle. Every other argument read in onActivityCreated
         * therefore takes its default.
         */
        fun newInstance(extraText: String): GalleryDialogFragment {
            return GalleryDialogFragment().also {
                it.arguments = Bundle().apply {
                    putString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 21), extraText)
                }
            }
        }
    }

}
