/*
 * Holds one card row's views, looked up once by id when the holder is built so binding code can
 * set them without further lookups; the inflated layout must contain all seven ids.
 */
package app.feed.ad2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.camera.face.R

class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cardView: CardView = itemView.findViewById(R.id.item_card_view)
    val image: ImageView = itemView.findViewById(R.id.item_image)
    val modelImage: ImageView = itemView.findViewById(R.id.item_model)

    val textImageText: TextView = itemView.findViewById(R.id.item_tv_image_text)
    val userCountText: TextView = itemView.findViewById(R.id.item_tv_user_count)
    val zanText: TextView = itemView.findViewById(R.id.item_tv_zan)
    val loadingText: TextView = itemView.findViewById(R.id.item_tv_loading)
}
