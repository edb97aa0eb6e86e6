/*
 * Shows FaceRecord items as wallpaper cards, each with three text lines and a sized image.
 * onCreateViewHolder inflates the wallpaper layout into a DetailViewHolder. onBindViewHolder fills
 * the text, attaches a debounced click that reports to the listener through
 * WallpaperItemClickHandler, and loads the image with Glide.
 */
package app.feed.ad2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseSceneAdapter
import app.permission.request.debounceClickAction
import app.feature.camera.scene.R
import app.camera.cartoon.model.FaceRecord
import com.bumptech.glide.Glide

class WallpaperAdapter(val listener: OnItemClickListener): BaseSceneAdapter() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
            R.layout.wallpaper_item_show_image,
            viewGroup,
            false
        )
        return DetailViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, any: Any) {
        val holder = viewHolder as DetailViewHolder
        val detail = any as FaceRecord

        // A new handler is attached on every bind, so a recycled holder reports the record it
        // currently shows.
        holder.cardView.debounceClickAction(WallpaperItemClickHandler(this, holder, detail))

        holder.imageTextView.text = detail.title
        holder.userCountView.text = detail.summary
        holder.zanView.text = detail.detail
        holder.loadingView.visibility = View.VISIBLE
        // The view takes the record's width and height before loading, and override makes Glide
        // decode at that same size.
        val lp = holder.imageView.layoutParams
        lp.width = detail.width
        lp.height = detail.height
        holder.imageView.layoutParams = lp


        // A non-empty token is loaded in preference to imagePath.
        val imageSource = if (detail.token.isNotEmpty()) detail.token else detail.imagePath

        Glide.with(holder.imageView)
            .load(imageSource)
            .override(detail.width, detail.height)
            .listener(GlideLoadListener(holder))
            .into(holder.imageView)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, url: String)
    }
}
