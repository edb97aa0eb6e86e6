/*
 * Shows each SuspendTask as a row with its name and at most one of two state markers, chosen from
 * the task's numeric state.
 */
package app.scene.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.media.config.SuspendTask
import app.ui.base2.BaseBindingAdapter
import app.ui.binding.TaskBinding

class TaskAdapter : BaseBindingAdapter<SuspendTask>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.scenes_item_task, parent, false))

    inner class ViewHolder(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(any: Any) {
            any as SuspendTask
            (binding as TaskBinding).apply {
                title.text = any.name
                // State 2 shows only the badge, state 3 only the icon, and any other value hides
                // both. Every branch sets both views so a recycled row never keeps the previous
                // task's marker.
                when(any.state){
                    2 -> {
                        stateIcon.visibility = View.GONE
                        stateBadge.visibility = View.VISIBLE
                    }

                    3 -> {
                        stateIcon.visibility = View.VISIBLE
                        stateBadge.visibility = View.GONE
                    }
                    else -> {
                        stateIcon.visibility = View.GONE
                        stateBadge.visibility = View.GONE
                    }
                }
            }
        }

    }
}
