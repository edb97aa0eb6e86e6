/*
 * Shows hot search keys in a list and passes a tapped key to clickListener. Each row inflates an
 * ItemSearchKeysBinding into a KeyViewHolder. The adapter's onBindViewHolder and the holder's own
 * onBind both go through bind, which stores the key in the binding. A tap reads that stored key
 * back, so the listener gets the key currently bound to that row.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchKeysBinding
import app.func.Consumer
import app.base.common.core.ui.CleanViewHolder
import app.base.adapter.BaseSceneAdapter
import app.search.ui.Hotword as HotWordsData

class SearchKeyAdapter(
    val clickListener: Consumer<HotWordsData>
) : BaseSceneAdapter() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemSearchKeysBinding.inflate(inflater, parent, false)
        return KeyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val item = item as HotWordsData
        getPosition(holder)

        (holder as KeyViewHolder).bind(item)
    }

    inner class KeyViewHolder(
        binding: ItemSearchKeysBinding
    ) : CleanViewHolder<Any>(binding), View.OnClickListener {
        override fun onBind(item: Any, position: Int) {
            bind(item as HotWordsData)
        }

        fun bind(item: HotWordsData) {
            val binding = binding as ItemSearchKeysBinding
            binding.item = item
            binding.itemLayout.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            // If no key has been bound yet, this returns without calling the listener.
            val item = (binding as ItemSearchKeysBinding).item ?: return
            clickListener.accept(item)
        }
    }

}
