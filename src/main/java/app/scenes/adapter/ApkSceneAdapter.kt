/*
 * Fills list rows with DownloadInfo items. onCreateViewHolder inflates the row layout and wraps it
 * in an ApkViewHolder. onBindViewHolder casts the generic holder and item back to their concrete
 * types and fills the icon and text.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R.layout as LayoutIds
import app.R.id as SceneResIds
import app.data.page.dao.DownloadInfo
import app.base.adapter.BaseSceneAdapter

class ApkSceneAdapter : BaseSceneAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf_item_scenes_pre_apk, parent, false)
        return ApkViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val apk = holder as ApkViewHolder
        // The cast assumes every item given to this adapter is a DownloadInfo; any other type
        // throws ClassCastException.
        apk.icon.setImageDrawable((item as DownloadInfo).icon)
        // The text view named for size receives the item's url.
        apk.sizeText.text = item.url
    }

    /**
     * The views are looked up once per holder, so binding does not repeat findViewById.
     */
    inner class ApkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(SceneResIds.apk_icon_iv)
        val sizeText: TextView = itemView.findViewById(SceneResIds.apk_size_tv)
    }
}
