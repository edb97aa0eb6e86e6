/*
 * Holds one list row's card, image and four text views, each looked up once by id from the row
 * view so binding code can reuse them without searching the layout again.
 */
package app.feed.ad2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.camera.face.R

class DetailViewHolder(v:View) : RecyclerView.ViewHolder(v) {
    val cardView:CardView = v.findViewById(R.id.item_card_view)
    val imageView:ImageView = v.findViewById(R.id.item_image)
    val imageTextView:TextView = v.findViewById(R.id.item_tv_image_text)
    val userCountView:TextView = v.findViewById(R.id.item_tv_user_count)
    val zanView:TextView = v.findViewById(R.id.item_tv_zan)
    val loadingView:TextView = v.findViewById(R.id.item_tv_loading)
}
