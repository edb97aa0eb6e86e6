/*
 * Binds SceneGuide items into rows showing an icon, title, subtitle and labelled action button.
 * Both the whole row and its action button report clicks through the same listener call, so a
 * listener can only tell them apart by the view passed.
 */
package app.scene.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.permission.request.debounceClickAction
import app.ui.base2.BaseBindingAdapter
import app.ui.binding.LandingGuideBinding
import scenes.landing.guide.SceneGuide

class LandingGuideAdapter(
) : BaseBindingAdapter<SceneGuide>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.scenes_item_landing_guide, parent, false))


    inner class ViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            // The item is read from adapter.items at click time via layoutPosition, so the click
            // reports whatever item occupies that position now; with no clickListener set, clicks
            // do nothing.
            itemView.debounceClickAction { view ->
                clickListener?.onItemClick(
                    view,
                    layoutPosition,
                    adapter.items[layoutPosition] as SceneGuide
                )
            }

            (binding as LandingGuideBinding).actionButton.debounceClickAction { view ->
                clickListener?.onItemClick(
                    view,
                    layoutPosition,
                    adapter.items[layoutPosition] as SceneGuide
                )
            }
        }

        override fun bindData(any: Any) {
            // Throws ClassCastException if the adapter ever holds a non-SceneGuide item.
            any as SceneGuide
            (binding as LandingGuideBinding).apply {
                icon.setImageResource(any.getIconRes())
                actionButton.text = any.config.label
                this.title.text = any.config.title
                subtitle.text = any.config.subtitle
            }
        }
    }


}
