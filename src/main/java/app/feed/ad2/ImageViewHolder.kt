/*
 * Holds an image row's big image and model image views, found by id once when the holder is
 * created.
 */
package app.feed.ad2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.camera.face.R

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val bigImage: ImageView = itemView.findViewById<ImageView>(R.id.item_image_big)
    val modelImage: ImageView = itemView.findViewById<ImageView>(R.id.item_image_model)
}
