package app.ui.photo

/** 图片列表项 */
data class PhotoItem(val url:String?)
