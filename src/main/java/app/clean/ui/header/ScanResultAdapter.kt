/*
 * Shows a list of SceneGuide entries inside a header view. createView inflates and binds the
 * layout, then wires a MultiTypeAdapter that renders each SceneGuide through LandingGuideAdapter,
 * whose clicks go to a ContextClickHandler holding this view. bindData later swaps in the items
 * and redraws. Both lateinit fields are set only in createView, so bindData must not run before
 * it.
 */
package app.clean.ui.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.core.R
import app.clean.core.databinding.ScanHeaderBinding
import scenes.landing.guide.SceneGuide
import app.scene.list.LandingGuideAdapter
import com.drakeet.multitype.MultiTypeAdapter
import StringPool.binding.BindingInflater

class ScanResultAdapter(context: Context) : BaseItemView<List<SceneGuide>>(context) {

    lateinit var binding: ScanHeaderBinding
    lateinit var adapter: MultiTypeAdapter

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tx_reconmend, null, false)
        // Kept on the inherited view field as well as returned.
        this.view = view
        binding = BindingInflater.bind(view)!! as ScanHeaderBinding

        // Full width, with height following the list content.
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = lp

        val recyclerView = binding.recyclerView
        adapter = MultiTypeAdapter()
        val newItemAdapter = LandingGuideAdapter()
        newItemAdapter.clickListener = ContextClickHandler(this)
        adapter.register(SceneGuide::class, newItemAdapter)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        return view
    }

    override fun bindData(context: Context, items: List<SceneGuide>) {
        // Replaces the whole list; notifyDataSetChanged redraws every row with no per-item diff.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
