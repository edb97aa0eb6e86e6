package app.changebg.compress

import androidx.lifecycle.MutableLiveData as LifecycleData
import android.graphics.Bitmap
import ui.base.BaseViewModel
import app.core.lib.base.common.data.DataState
import app.camera.cartoon.model.FaceCapture

class GalleryState : BaseViewModel()
{
    val groups = LifecycleData<DataState<FaceCapture>>();
    val title = LifecycleData<String>()
    var subtitle = LifecycleData<String>()
    var path = LifecycleData<String>()
    var summary = LifecycleData<String>()
    var cover = LifecycleData<Bitmap>()

    /** The portrait cut out of the chosen picture (Base64), which the editor adds as its sticker. */
    var stickerImage = LifecycleData<String>()

    /** Where the segmentation ([segmentPortraitPic]) hands its result picture. */
    var action: (String?) -> Unit = { stickerImage.postValue(it) }

    /** Cuts the portrait out of the picture [image] (its Base64 text) through the portrait cloud API. */
    suspend fun portraitPictProcess(image: String) {
        segmentPortraitPic(image).invoke(null)
    }
}
