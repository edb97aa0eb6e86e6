/*
 * Holds a wallpaper row's container and detail image views, looked up once by id when the holder
 * is created.
 */
package app.feed.ad2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.feature.camera.scene.R

class WallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rowContainer: RelativeLayout = view.findViewById(R.id.rl_container)
    val detailImage: ImageView = view.findViewById(R.id.wallpaper_item_detail_img)

}
