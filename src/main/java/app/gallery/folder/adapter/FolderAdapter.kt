/*
 * Shows media albums in a RecyclerView, each row with the first item's image as cover, the album
 * name with an item count, a path line and a selection mark. One selected row is tracked by
 * selectedPosition, which starts at 0, so the first album is marked at first. A click passes the
 * album to the optional listener, then moves the selection and rebinds both the old and the new
 * row.
 */
package app.gallery.folder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.media.picker.R
import app.media.picker.model.MediaAlbum
import text.cipher.StringCipher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.crypto.xor.StringDecoder

class FolderAdapter(
    val context: Context,
    val folders: List<MediaAlbum>
) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Only the row whose position equals this value shows iv_select.
     */
    var selectedPosition: Int = 0
    var listener: FolderClickListener? = null

    fun interface FolderClickListener {
        fun onFolderClick(folder: MediaAlbum)
    }

    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_image)
        val selectView: ImageView = itemView.findViewById(R.id.iv_select)
        val nameView: TextView = itemView.findViewById(R.id.tv_folder_name)
        val pathView: TextView = itemView.findViewById(R.id.tv_folder_path)
    }

    override fun getItemCount(): Int {
        return folders.size
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = folders[position]
        val mediaItems = folder.items
        holder.selectView.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE

        // Only albums with items get a name, a path and a cover; an empty album just has its image
        // cleared.
        if (mediaItems.isNotEmpty()) {
            // The item count goes between a decoded prefix and a closing parenthesis, so an album
            // of 3 items ends in "3)".
            holder.nameView.text =
                folder.albumName + StringCipher.decode(byteArrayOf(), 201) + mediaItems.size + ")"
            // Folder path: the part of the first item's path before the folder name, then the name
            holder.pathView.text =
                if (position == 0) StringDecoder.decode(byteArrayOf(), 86)
                else (mediaItems[0].label?.split(
                    folder.albumName
                )?.get(0) ?: "") + folder.albumName
            // Glide loads the first item's label as the cover and keeps both the source and the
            // resized image in its disk cache.
            Glide.with(context)
                .load(mediaItems[0].label)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(holder.image)
        } else {
            holder.image.setImageBitmap(null)
        }

        holder.itemView.setOnClickListener {
            listener?.onFolderClick(folder)
            // The old row is rebound before the index changes so its mark hides, then the new row
            // is rebound to show it; adapterPosition is read at click time because the bound
            // position may have shifted since.
            notifyItemChanged(selectedPosition)
            selectedPosition = holder.adapterPosition
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val view = inflater.inflate(R.layout.adapter_folder, parent, false)
        return FolderViewHolder(view)
    }
}
