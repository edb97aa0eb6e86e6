/*
 * Binds FaceRecord items into WallpaperViewHolder rows and loads each record's picture with Glide
 * at full screen size. The record's tag decides the source: one tag value loads imagePath, another
 * loads token. Any other tag starts no load, so a recycled image view keeps its earlier picture.
 * Row clicks go to an ItemClickListener built with this adapter and the holder.
 */
package app.feed.ad2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.cartoon.model.FaceRecord
import app.camera.face.R
import com.base.frame.core.app.util.ScreenUtils as DialogConfig
import app.crypto.text.TextDecoder
import com.bumptech.glide.Glide
import app.base.adapter.BaseSceneAdapter

class WallpaperDetailAdapter(val listener : OnItemClickListener) : BaseSceneAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        val tvViewHolder:WallpaperViewHolder = holder as WallpaperViewHolder
        val faceRecord:FaceRecord = data as FaceRecord
        tvViewHolder.rowContainer.setOnClickListener(ItemClickListener(this, tvViewHolder))
        if (faceRecord.tag == StringPool.decoder.StringDecoder.decode(byteArrayOf(),232)) {
            // override asks for an image decoded at the screen's width and height rather than the
            // view's measured size, e.g. 1080 by 2340 on such a screen.
            Glide.with(tvViewHolder.detailImage).load(faceRecord.imagePath).override(
                DialogConfig.getScreenWidth(),
                DialogConfig.getScreenHeight()).into(tvViewHolder.detailImage)
        }else if (faceRecord.tag == TextDecoder.decode(byteArrayOf(),116)) {
            Glide.with(tvViewHolder.detailImage).load(faceRecord.token).override(
                DialogConfig.getScreenWidth(),
                DialogConfig.getScreenHeight()).into(tvViewHolder.detailImage)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.wallpaper_item_detail, parent, false)
        return WallpaperViewHolder(view)
    }

    interface OnItemClickListener{
        fun onItemClick(v:View, position:Int)
    }
}
