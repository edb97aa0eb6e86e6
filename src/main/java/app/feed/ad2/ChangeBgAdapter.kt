/*
 * Binds CartoonPicParams items into CardViewHolder rows and loads each item's picture with Glide
 * at the item's own width and height. onCreateViewHolder inflates the row layout. onBindViewHolder
 * fills the text views, shows the loading text, sizes the image view and starts the load. Its
 * ImageLoadListener hides the loading text once the image is ready. Card clicks go through
 * debounceClickAction to a BackgroundItemClickHandler that receives this adapter, the holder and
 * the item.
 */
package app.feed.ad2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.cartoon.model.CartoonPicParams
import app.camera.face.R
import com.common.ext.view.debounceClickAction
import com.bumptech.glide.Glide
import o00o00O0.O000O00O.oOo00Oo.oOOoooOo

class ChangeBgAdapter(val listener:OnImageClickListener) : oOOoooOo() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        val viewHolder:CardViewHolder = holder as CardViewHolder
        val params:CartoonPicParams = data as CartoonPicParams
        debounceClickAction(viewHolder.cardView, BackgroundItemClickHandler(this,viewHolder,params))
        viewHolder.textImageText.setText(params.token)
        viewHolder.userCountText.setText(params.region)
        viewHolder.zanText.setText(params.styleId)
        // Shown again on every bind because a recycled holder may still have it hidden from an
        // earlier item's finished load.
        viewHolder.loadingText.setVisibility(View.VISIBLE)
        // Sizing the view first keeps the row at the item's size while loading, and override
        // decodes at that same size, e.g. 300 by 400.
        var layoutParams:ViewGroup.LayoutParams =  viewHolder.image.getLayoutParams()
        layoutParams.width = params.width
        layoutParams.height = params.height
        viewHolder.image.setLayoutParams(layoutParams)
        Glide.with(viewHolder.image)
            .load(params.secretKey)
            .override(params.width, params.height)
            .centerCrop()
            .listener(ImageLoadListener(viewHolder))
            .into(viewHolder.image);

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.change_bg_item_show_image, parent, false)
        return CardViewHolder(view)
    }

    interface OnImageClickListener{
        fun onItemClick(v:View, position:Int, type:String?)
    }
}
