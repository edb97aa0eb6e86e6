package com.mc.cpyr.module_magic_camera.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.bean.FaceItem

/** The face effects grid of the magic camera's home: icon, title and description of each. */
class FaceAdapter(items: MutableList<FaceItem>) : BaseQuickAdapter<FaceItem, BaseViewHolder>(R.layout.magic_item_face, items) {

    override fun convert(holder: BaseViewHolder, item: FaceItem) {
        holder.setImageResource(R.id.iv_face_icon, item.iconRes)
        holder.setText(R.id.tv_face_title, item.title)
        holder.setText(R.id.tv_face_description, item.description)
    }
}
