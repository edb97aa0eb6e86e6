/*
 * Lists menu entries backed by ParcelRecord items and looks up the scene each one points to
 * through the ScenesManager singleton to fill in the icon, title and subtitle. Taps on a row go,
 * debounced, to the adapter's click listener with the position and record. Rows whose scene isn't
 * found only get a fallback name, and they keep whatever icon, summary and margin the recycled
 * view last held.
 */
package app.scene.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crypto.reflect.HiddenCall as HiddenCalls
import app.crypto.xor.StringDecoder
import app.media.config.ParcelRecord
import app.permission.request.debounceClickAction
import app.scene.R
import app.ui.base2.BaseBindingAdapter
import app.ui.binding.SceneMenuBinding
import app.base.di.AppComponentHolder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneMenuAdapter : BaseBindingAdapter<ParcelRecord>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_menu_jump, parent, false)
        return SceneMenuViewHolder(view)
    }

    inner class SceneMenuViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            itemView.debounceClickAction { view ->
                clickListener?.onItemClick(
                    view,
                    layoutPosition,
                    adapter.items[layoutPosition] as ParcelRecord
                )
            }
        }

        override fun bindData(data: Any) {
            val record = data as ParcelRecord
            (binding as SceneMenuBinding).setRecord(record)

            val scenesManager = ScenesManager.instance()
            // The scene is looked up by the record's type, and a null result takes the fallback
            // branch.
            val scene = scenesManager.findScene(record.type)
            if (scene == null) {
                (binding as SceneMenuBinding).name.text = StringDecoder.decode(byteArrayOf(), 193)
            } else {
                (binding as SceneMenuBinding).icon.setImageResource(record.retries)
                (binding as SceneMenuBinding).name.text = scene.config.title
                (binding as SceneMenuBinding).summary.text = scene.config.subtitle

                val lp = (binding as SceneMenuBinding).container.layoutParams as RecyclerView.LayoutParams
                // Only the first menu entry in the list gets an 8dp top margin
                lp.topMargin = if (adapterItems?.firstOrNull { it is ParcelRecord } == record) {
                    // The 8dp margin is turned into pixels by multiplying by the density and
                    // adding 0.5 before truncating, which rounds to the nearest pixel: a density
                    // of 2.75 gives 22.5, which is stored as 22.
                    val resources = AppComponentHolder.baseAppComponent.context().resources
                    (HiddenCalls.call(byteArrayOf(), 115, resources).density * 8.0f + 0.5f).toInt()
                } else 0
            }
        }
    }
}
