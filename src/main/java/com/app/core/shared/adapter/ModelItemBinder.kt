package com.app.core.shared.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.camera.cartoon.model.CartoonPicParams
import app.media.picker.ResourceIds
import app.media.picker.ResourceLayouts
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder

/** A model page of the model pager (ModelShowFragment): the model's picture. */
class ModelItemBinder : ItemViewBinder<CartoonPicParams, ModelItemBinder.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(ResourceIds.item_image_model)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(ResourceLayouts.change_bg_item_model_show, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: CartoonPicParams) {
        Glide.with(holder.image).load(item.secretKey).into(holder.image)
    }
}
