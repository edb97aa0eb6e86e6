package m.rx.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.cleanup.adapter2.GalleryAdapter
import app.cleanup.adapter2.PreviewAdapter
import app.cleanup.dialog.click.AlbumDialogFragment
import app.gallery.job.SerialExecutor
import app.gallery.job.Task
import app.gallery.job.recycled.MediaRemover
import app.gallery.media.model.Item
import app.gallery.nativerender.SwipeCallback
import app.gallery.ui.BottomSheetClickListener
import app.gallery.ui.DragDeleteAction
import app.gallery.ui.FinishOnClickListener
import app.gallery.ui.GalleryItemClickListener
import app.gallery.ui.GalleryListObserver
import app.gallery.ui.GalleryScrollListener
import app.gallery.ui.GalleryScrollListener2
import app.gallery.ui.ListUpdateObserver
import app.gallery.ui.PositionSelectAction
import app.gallery.ui.RemoveStatusHandler
import app.gallery.viewmodel.GalleryRepository
import app.gallery.viewmodel.GalleryViewModel
import app.lottie.ui.getStorageDir
import app.ui.base2.BaseBindingViewer
import app.ui.base2.BaseViewModel
import app.ui.binding.GalleryBinding
import com.base.frame.core.app.ui.ItemTypeAdapter
import com.vellafen.gallery.view.GalleryLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * The gallery's browse page: the photos of one album in a large list (previewAdapter, binding.recyclerView) over a
 * strip of thumbnails (galleryAdapter, binding.galleryList), each scrolling the other; a photo swiped up goes to the
 * recycle bin (MediaRemover); the title opens the album sheet (AlbumDialogFragment), whose choice loads that album.
 */
class GalleryActivity : BaseBindingViewer<GalleryBinding, BaseViewModel>() {
    // Writes each new value of the observed property into the bound text view.
    inner class TextViewDelegate(val captured: String, initialValue: String) :
        ObservableProperty<String>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: String,
            newValue: String
        ) {
            binding.textView.text = newValue
        }
    }

    // Which list the user drags (the other one follows), or that a photo is being swiped away.
    enum class GalleryDrag { NONE, PREVIEW, THUMBNAIL, DELETE }

    var dragState = GalleryDrag.NONE
    // The same state, under the name the other scroll listener reads it by.
    var dragMode: GalleryDrag
        get() = dragState
        set(value) { dragState = value }
    val items = mutableListOf<Item>()
    // The album's photos, under the name the delete listener reads them by.
    val pinnedIds: MutableList<Item> get() = items
    val removedItems = mutableListOf<Item>()
    var currentPosition = 0
    // The same index, under the name the previous button reads it by.
    var position: Int
        get() = currentPosition
        set(value) { currentPosition = value }
    val galleryAdapter = ItemTypeAdapter()
    val previewAdapter = ItemTypeAdapter()
    var albumDialog: AlbumDialogFragment? = null

    // The album shown: its shown name, its media type and its bucket id (the album sheet's choice).
    var selectedValue: String? = null
    var selectedType: String = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 50)
    var selectedName: String = Integer.MIN_VALUE.toString()
    var albumTitle: String by TextViewDelegate("", "")

    // Run once the user has allowed a removal the system asked about (request 100 of MediaRemover).
    var initLambda: (() -> Unit)? = null

    private val galleryManager by lazy { GalleryLayoutManager(this) }
    private val thumbnailManager by lazy { GalleryLayoutManager(this) }
    val layoutManager: GalleryLayoutManager get() = galleryManager

    // Where the save listener writes the shown photo.
    val outputDirectory: File get() = getStorageDir(this)

    override fun getLayoutId(): Int = app.R.layout.cleanupx_activity_gallery

    override fun readArguments(arg: Bundle?) {}

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, GalleryViewModel.Factory(GalleryRepository())).get(GalleryViewModel::class.java)

    private val model get() = getModel() as GalleryViewModel

    override fun initViews() {
        previewAdapter.register(Item::class, PreviewAdapter())
        galleryAdapter.register(Item::class, GalleryAdapter().apply {
            clickListener = GalleryItemClickListener(this@GalleryActivity)
        })
        galleryManager.attach(binding.recyclerView, 0)
        thumbnailManager.attach(binding.galleryList, 0)
        thumbnailManager.setOnItemSelectedListener { _, _, position -> selectPage(this, position) }
        binding.recyclerView.adapter = previewAdapter
        binding.galleryList.adapter = galleryAdapter
        // A thumbnail is this share of a page of the large list: dragging one list scrolls the other in this ratio.
        val ratio = 60 * resources.displayMetrics.density / resources.displayMetrics.widthPixels
        binding.galleryList.addOnScrollListener(
            GalleryScrollListener(this, Ref.IntRef(), Ref.FloatRef().apply { element = ratio }, Ref.FloatRef())
        )
        binding.recyclerView.addOnScrollListener(
            GalleryScrollListener2(this, Ref.FloatRef().apply { element = ratio }, Ref.FloatRef())
        )
        ItemTouchHelper(SwipeCallback(PositionSelectAction(this), DragDeleteAction(this)))
            .attachToRecyclerView(binding.recyclerView)
        binding.closeButton.setOnClickListener(FinishOnClickListener(this))
        binding.textView.setOnClickListener(BottomSheetClickListener(this))

        model.buckets.observe(this, GalleryListObserver<List<Item>>(this))
        model.mediaItems.observe(this, ListUpdateObserver<Any>(this))
        model.getBuckets(this)
        applySelection()
    }

    // Loads the album chosen in the album sheet.
    fun applySelection() {
        albumTitle = selectedValue ?: ""
        currentPosition = 0
        model.getMediaData(this, selectedName, 0, Int.MAX_VALUE, selectedType)
    }

    // A thumbnail was tapped: show that photo.
    fun selectPosition(position: Int) {
        currentPosition = position
        dragState = GalleryDrag.NONE
        binding.recyclerView.smoothScrollToPosition(position)
        binding.galleryList.smoothScrollToPosition(position)
        updateCount()
    }

    // A photo was swiped away: move it to the recycle bin.
    fun onItemSelected(item: Item) {
        lifecycleScope.launch(Dispatchers.IO) {
            SerialExecutor().execute(MediaRemover(Task.TaskHolder(item), this@GalleryActivity, RemoveStatusHandler(this@GalleryActivity, item)))
        }
    }

    // The album's photos have come: show them, or the empty view.
    fun refreshGallery() {
        binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        updateCount()
    }

    // A photo was removed: keep the position inside the list.
    fun refreshState() {
        currentPosition = currentPosition.coerceAtMost(items.size - 1).coerceAtLeast(0)
        refreshGallery()
    }

    fun updateCount() {
        binding.countText.text = if (items.isEmpty()) "" else "${currentPosition + 1}/${items.size}"
    }

    fun requireBinding(): GalleryBinding = binding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            initLambda?.invoke()
        }
        initLambda = null
    }

    companion object {
        // Removes the item again, once the user has allowed it.
        @JvmStatic
        fun applyItem(gallery: GalleryActivity, item: Item) = gallery.onItemSelected(item)

        @JvmStatic
        fun selectPage(gallery: GalleryActivity, position: Int) = gallery.selectPosition(position)

        @JvmStatic
        fun getBinding(gallery: GalleryActivity): GalleryBinding = gallery.binding

        // The large list's layout manager, which knows the photo come to rest in its middle.
        @JvmStatic
        fun getThumbnailAdapter(gallery: GalleryActivity): GalleryLayoutManager = gallery.galleryManager

        // The large list's adapter.
        @JvmStatic
        fun adapterOf(gallery: GalleryActivity): ItemTypeAdapter = gallery.previewAdapter

        @JvmStatic
        fun requireAdapter(gallery: GalleryActivity): ItemTypeAdapter = gallery.previewAdapter
    }
}
