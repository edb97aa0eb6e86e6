/*
 * Shows a dialog with a two-column grid of Label items, each bound by a BucketAdapter whose clicks
 * go to VideoItemClickCallback holding this fragment. inflateView builds the binding, gives the
 * close button a DismissClickListener, adds a spacing decoration and attaches the item adapter.
 * The peek and expanded heights are fixed dp sizes turned into pixels with the density that
 * MetricsResolver returns.
 */
package app.cleanup.dialog.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.base.di.AppComponentHolder
import app.core.base.common.kit.widget.drawable.SpaceDrawable as SpacingDivider
import app.base.dialog.BaseDialogFragment
import app.cleanup.dialog.ConfigRepository
import app.cleanup.adapter2.BucketAdapter
import app.cleanup.dialog.databinding.AlbumDialogBinding
import app.gallery.media.model.Label
import app.ui.base.BaseRecyclerAdapter
import com.base.frame.core.app.ui.ItemTypeAdapter as ItemAdapter
import app.util.metrics.display.MetricsResolver
import androidx.recyclerview.widget.DividerItemDecoration
import runtime.coroutines.CoroutineUtils

class AlbumDialogFragment : BaseDialogFragment() {
    var adapter: BaseRecyclerAdapter.ItemClickListener<Label>? = null
    var items: MutableList<Label?> = java.util.ArrayList()

    /**
     * Item-type adapter that routes Label rows to one BucketAdapter binder; the binder reaches
     * this fragment through its click callback, so item clicks act on this dialog.
     */
    val viewModel: ItemAdapter by CoroutineUtils.createLazy {
        val itemAdapter = ItemAdapter()
        val binder = BucketAdapter()
        binder.clickListener = VideoItemClickCallback(this@AlbumDialogFragment)
        itemAdapter.register(Label::class.java, binder)
        itemAdapter
    }

    lateinit var binding: AlbumDialogBinding

    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater,
            ConfigRepository.cleanupx_dialog_album,
            group,
            false
        )
        binding.closeButton.setOnClickListener(DismissClickListener(this))
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Orientation 0 is horizontal, so the drawable's width becomes the space to the right of
        // each item in a grid row.
        val decoration = DividerItemDecoration(
            requireActivity(),
            0
        )
        val resources = AppComponentHolder.baseAppComponent.context().resources
        decoration.setDrawable(
            SpacingDivider(
                (MetricsResolver.resolve(byteArrayOf(), 115, resources).density * 7.0f + 0.5f).toInt()
            )
        )
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = viewModel
        return binding
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getPeekHeight(): Int {
        val resources = AppComponentHolder.baseAppComponent.context().resources
        val density = MetricsResolver.resolve(byteArrayOf(), 115, resources).density
        // Adding 0.5 before toInt rounds to the nearest pixel: at density 2.0 the 312 dp peek
        // gives 624.5, so 624 px.
        val dpToPx = (density * 312.0f + 0.5f).toInt()
        return dpToPx
    }

    override fun getExpandedHeight(): Int {
        val resources = AppComponentHolder.baseAppComponent.context().resources
        val density = MetricsResolver.resolve(byteArrayOf(), 115, resources).density
        // Same rounding for the 473 dp expanded height, for example 1419 px at density 3.0.
        val dpToPx = (density * 473.0f + 0.5f).toInt()
        return dpToPx
    }

    companion object {
    }
}
