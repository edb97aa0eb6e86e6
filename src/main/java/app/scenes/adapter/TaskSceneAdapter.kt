/*
 * Shows NamedAction items as rows with a name and a state indicator. Each holder inflates its row
 * and looks up its views once. Each bind casts the holder and item to their concrete types and
 * sets the name. It then switches between the state icon and the progress bar based on the
 * action's revision.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R.layout as LayoutIds
import app.R.id as SceneResIds
import app.data.page.dao.NamedAction
import app.base.adapter.BaseSceneAdapter

class TaskSceneAdapter : BaseSceneAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf_item_scenes_task, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val taskHolder = holder as TaskViewHolder
        // Throws ClassCastException if the item is not a NamedAction.
        val action = item as NamedAction
        taskHolder.nameText.text = action.name

        // After each bind exactly one indicator is visible. Revision 3 shows the icon, and every
        // other value, including 2, shows the progress bar. Every branch sets both visibilities
        // because a recycled holder keeps the visibility left by its previous item.
        when (action.revision) {
            2 -> {
                taskHolder.stateIcon.visibility = View.GONE
                taskHolder.progressBar.visibility = View.VISIBLE
            }
            3 -> {
                taskHolder.stateIcon.visibility = View.VISIBLE
                taskHolder.progressBar.visibility = View.GONE
            }
            else -> {
                taskHolder.stateIcon.visibility = View.GONE
                taskHolder.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The three views are found once, when the holder is created, and reused on every later bind.
     */
    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = itemView.findViewById(SceneResIds.task_name_tv)
        val stateIcon: ImageView = itemView.findViewById(SceneResIds.task_state_iv)
        val progressBar: ProgressBar = itemView.findViewById(SceneResIds.task_state_pb)
    }
}
