/*
 * Builds a collapsible junk-category card with a header, an arrow, two vertical lists and a clean
 * button. createView inflates and binds the layout, registers JunkClassifyAdapter for Settings2
 * rows in contentAdapter (shown in junkList) and JunkMenuAdapter for ChannelInfo rows in adapter
 * (shown in contentList). Tapping the header flips expandedState, whose observer swaps the arrow
 * drawable and changes junkList's visibility. updateItem writes a MediaSection into matching
 * ChannelInfo rows; createView must run first because binding and both adapters are lateinit.
 */
package app.clean.ui.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import app.base.lib.core.common.ui.decoration.SpacingDecoration
import app.cleanup.resources.CleanupDrawableIds as CleanupDimenIds
import app.cleanup.resources.CleanupDrawableIds
import app.cleanup.resources.CleanupLayoutIds
import app.clean.cleanup.databinding.CleanItemViews
import app.base.context.AppContext
import app.func.MediaSection
import app.cleanup.adapter.JunkClassifyAdapter
import app.cleanup.adapter.JunkMenuAdapter
import app.model3.ChannelInfo
import app.model3.Settings2 as JunkItem
import app.model3.Settings2
import app.model3.AccountInfo
import com.drakeet.multitype.MultiTypeAdapter
import app.crypto.xor.StringDecoder
import app.strings.outline.helper.OutlinedCalls
import androidx.core.content.res.ResourcesCompat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import StringPool.binding.BindingInflater
import androidx.recyclerview.widget.DividerItemDecoration

class JunkSectionView(
    context: Context,
    val onDismiss: () -> Unit,
    val onExpandChange: (Boolean, Settings2) -> Unit,
    val onItemClick: (ChannelInfo) -> Unit
) : BaseItemView<Any>(context) {
    /**
     * Sets options on every ChannelInfo row whose type equals section, so several rows can take
     * the same item, then redraws the whole list. Each row must be a ChannelInfo or the cast
     * throws. Example: rows with types 1, 2, 1 and section 1 update the first and third rows.
     */
    fun updateItem(section: Int, item: MediaSection) {
        val menuAdapter = adapter
        val items = menuAdapter.items
        for (item2 in items) {
            val channelInfo = item2 as ChannelInfo
            if (section == channelInfo.type) {
                channelInfo.options = item
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Starts expanded. The observer runs only on assignment, so the initial true touches no views;
     * they don't exist before createView.
     */
    private var expandedState: Boolean by
    ArrowToggleObserver(true)

    var count = 0

    var mode = 0

    var uiConfig: AccountInfo? = null

    var junkItem: JunkItem? = null

    var items = ArrayList<Settings2>()

    lateinit var binding: CleanItemViews
    lateinit var contentAdapter: MultiTypeAdapter
    lateinit var adapter: MultiTypeAdapter
    public override fun createView(context: Context): View {
        val clo = LayoutInflater.from(context)
            .inflate(CleanupLayoutIds.cleanup_tx_junk_container, null, false)
        this.view = clo
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val lp = RelativeLayout.LayoutParams(-1, -2)
        view.layoutParams = lp
        val viewBinding: ViewDataBinding? = BindingInflater.bind(view)
        // The non-null assertion throws if the inflated view carries no data binding.
        binding = viewBinding!! as CleanItemViews
        contentAdapter = MultiTypeAdapter()
        adapter = MultiTypeAdapter()
        val _adapter = JunkClassifyAdapter()
        _adapter.clickListener = ToggleItemClickListener(this)
        contentAdapter.register(
            Settings2::class,
            _adapter
        )
        val _adapter2 = JunkMenuAdapter()
        _adapter2.clickListener = ItemClickHandler(this)
        adapter.register(
            ChannelInfo::class,
            _adapter2
        )
        val rv = binding.junkList
        setupRecycler(rv, contentAdapter)
        val rv2 = binding.contentList
        setupRecycler(rv2, adapter)
        // Each tap inverts the state, and the delegate's afterChange then updates the arrow and
        // junkList.
        binding.header.setOnClickListener {
            expandedState = !expandedState
        }
        binding.cleanButton.setOnClickListener {
            onDismiss()
        }
        val tx = binding.cleanButton
        tx.text = StringDecoder.decode(byteArrayOf(), 171)
        // These settings must follow setOnClickListener, which makes the view clickable again; the
        // button starts dimmed and ignores taps.
        tx.alpha = 0.5f
        tx.isClickable = false
        return view
    }

    /**
     * Gives a recycler a vertical LinearLayoutManager, a divider decoration and the given adapter.
     * Each call adds one more decoration, so calling it twice on one recycler doubles the
     * dividers.
     */
    fun setupRecycler(recycler: RecyclerView, adapter: MultiTypeAdapter) {
        recycler.layoutManager = LinearLayoutManager(recycler.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val divider = DividerItemDecoration(recycler.context, LinearLayoutManager.VERTICAL)
        val resources = AppComponentHolder.baseAppComponent.context.resources
        // 1dp converted to pixels
        val dimensionPixelOffset =
            (OutlinedCalls.getDisplayMetrics(byteArrayOf(), 115, resources).density * 1.0f + 0.5f).toInt()
        // Adding 0.5 before toInt rounds to the nearest pixel; for example, density 2.75 gives
        // 3.25, so 3 px.
        val spacing = SpacingDecoration(dimensionPixelOffset)
        spacing.drawable = ResourcesCompat.getDrawable(AppContext.getResources(), CleanupDimenIds.cleanup_divider, null)
        // The SpacingDecoration is used as the divider's drawable, so it is drawn for each
        // divider.
        divider.setDrawable(spacing)
        recycler.addItemDecoration(divider)
        recycler.adapter = adapter
    }

    /**
     * Keeps the arrow icon and junkList in step with expandedState after every assignment; it
     * reads binding, so it must not fire before createView.
     */
    private inner class ArrowToggleObserver(initialValue: Boolean) :
        ObservableProperty<Boolean>(initialValue) {
        override public fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                binding.arrowIcon.setBackgroundResource(CleanupDrawableIds.cleanup_icon_arrow_down)
                binding.junkList.apply {
                    OutlinedCalls.setVisibility(byteArrayOf(), 86, this, 0)
                }
            } else {
                binding.arrowIcon.setBackgroundResource(CleanupDrawableIds.cleanup_icon_arrow_up)
                binding.junkList.apply {
                    // GONE rather than INVISIBLE, so the collapsed list takes up no space.
                    visibility = View.GONE
                }
            }
        }
    }

}
