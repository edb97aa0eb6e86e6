package app.camera.cartoon.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One picture of the wallpaper lists: its sort keys, the image (a token, or the image path), its file type (tag),
 * title, use and like counts as shown, its size in the two-column grid and whether its animation has been played.
 * The detail page (which reads it as WallpaperBean) gets the list in its arguments, so it is parcelable.
 */
data class FaceRecord(
    val typeSort: String?,
    val imgSort: String?,
    val token: String,
    val imagePath: String,
    val tag: String?,
    val title: String?,
    val summary: String?,
    val detail: String?,
    val width: Int,
    val height: Int,
    var isAnim: Boolean,
) : Parcelable {
    val enabled: Boolean get() = isAnim

    /** The detail page's names: the picture it shows and sets ([imagePath]), its kind ([tag]), the video ([token]). */
    val url: String get() = imagePath
    val type: String? get() = tag
    val videoUrl: String get() = token

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeSort)
        parcel.writeString(imgSort)
        parcel.writeString(token)
        parcel.writeString(imagePath)
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(detail)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(if (isAnim) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FaceRecord> {
        override fun createFromParcel(parcel: Parcel): FaceRecord = FaceRecord(
            parcel.readString(), parcel.readString(), parcel.readString().orEmpty(), parcel.readString().orEmpty(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt(), parcel.readInt(), parcel.readInt() == 1,
        )

        override fun newArray(size: Int): Array<FaceRecord?> = arrayOfNulls(size)
    }
}
