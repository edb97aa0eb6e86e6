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
import com.module.background.common.util.AppLogger
import app.camera.image.PermissionRequester
import com.module.background.container.loader.ContainerLoader
import com.module.background.gallery.GalleryDefaults
import com.module.background.gallery.adapter.GalleryAdapter
import com.module.background.gallery.adapter.GridSpaceItemDecoration
import com.module.background.gallery.adapter.listener.OnPhotoClickListener
import com.module.background.gallery.databinding.ChangeBgFragmentGalleryBinding
import com.module.background.gallery.model.AlbumFolder
import com.module.background.gallery.model.GalleryItem
import com.module.background.gallery.ui.listener.AlbumListObserver
import com.module.background.gallery.ui.listener.GalleryItemClickListener
import com.module.background.gallery.ui.listener.GallerySpanSizeLookup
import com.module.background.gallery.ui.popup.AlbumPopupWindow
import com.module.background.gallery.ui.viewmodel.GalleryActivityViewModel
import app.changebg.compress.GalleryViewModel
import com.stats.sdk.core.event.Maobi
import kotlinx.coroutines.launch

@Route(path = "/change/background/gallery")
class GalleryDialogFragment : BaseDialogFragment(),
    AlbumPopupWindow.OnAlbumItemClickListener, OnPhotoClickListener {

    private lateinit var binding: ChangeBgFragmentGalleryBinding
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        Maobi.onEvent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 199))
        binding = ChangeBgFragmentGalleryBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private val fragmentViewModel: GalleryViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GalleryViewModel::class.java)
    }
    private val activityViewModel: GalleryActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(GalleryActivityViewModel::class.java)
    }

    val viewModel: GalleryViewModel
        get() = fragmentViewModel

    private var popupWindow: AlbumPopupWindow? = null
    private var adapter: GalleryAdapter? = null
    private var itemDecoration: GridSpaceItemDecoration? = null
    private var extraIndex = 0
    private lateinit var extraText: String
    private lateinit var extraTitle: String
    private var items: List<GalleryItem> = ArrayList()
    private var extraTag: String? = ""
    private var extraPosition = 0


    override fun onFolderClick(album: AlbumFolder) {
        // 记录目录信息
        AppLogger.getInstance().log(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 217) + album.albumName)
        // 更新photo的ViewModel
        viewModel.images.o0O0OooO(album.items)
        binding.titleText.text = album.albumName
        popupWindow?.dismiss()
    }

    override fun onDismiss() {
        ViewCompat.animate(binding.imageView).let {
            it.setDuration(300)
            it.rotation(0f)
            it.start()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ContainerLoader.load(
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 194),
            binding.frameContainer,
            this,
            LoadOptions(true),
            GalleryDefaults.loadMode
        )

        binding.closeButton.setOnClickListener {
            Maobi.onEvent(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 4))
            if (extraTag.isNullOrEmpty()) {
                fragmentManager?.ooOOOOo()
            } else {
                dismiss()
            }
        }

        binding.container.setOnClickListener {
            viewModel.albums.observe(viewLifecycleOwner, AlbumListObserver(this))

            popupWindow?.showAsDropDown(binding.relativeContainer, 0, 0)?.run {
                requireActivity().window.attributes.run {
                    alpha = 0.7f
                    requireActivity().window.attributes = this
                }
                ViewCompat.animate(binding.imageView).let {
                    it.setDuration(300)
                    it.rotation(-180f)
                    it.start()
                }
            }
        }

        arguments?.let { bundle ->
            extraPosition = bundle.getInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 51))
            extraIndex = bundle.getInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 243))
            extraTitle = bundle.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 220), "")
            extraText = bundle.getString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 130), "")
            extraTag = bundle.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 121), "")
        }

        PermissionRequester.request(this, arrayOf<String>()) {
            if (it) {
                val galleryViewModel = viewModel
                galleryViewModel.viewModelScope.launch {
                    galleryViewModel.queryAlbums()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 13),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        adapter = GalleryAdapter(items, viewLifecycleOwner)
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        gridLayoutManager.oO0O0 = GallerySpanSizeLookup(this)


        binding.recyclerView.layoutManager = gridLayoutManager

        itemDecoration = GridSpaceItemDecoration(
            oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oOo00Oo.o0OoO00O(requireContext(), 8), true
        )
        binding.recyclerView.addItemDecoration(itemDecoration!!)

        binding.recyclerView.adapter = adapter

        adapter?.oOOooO0o_3 = GalleryItemClickListener(this)
        viewModel.images.observe(viewLifecycleOwner,
            Observer {
                adapter?.oo00OO0(it)
            })
    }

    companion object {
        init {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 194)
        }

        fun newInstance(extraText: String): GalleryDialogFragment {
            return GalleryDialogFragment().also {
                it.arguments = Bundle().apply {
                    putString(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 21), extraText)
                }
            }
        }
    }

}
