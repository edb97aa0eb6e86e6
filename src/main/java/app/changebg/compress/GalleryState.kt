package app.changebg.compress

import androidx.lifecycle.MutableLiveData
import android.graphics.Bitmap
import ui.base.BaseViewModel
import app.core.lib.base.common.data.DataState
import app.camera.cartoon.model.FaceCapture

class GalleryState : BaseViewModel()
{
    val groups = MutableLiveData<DataState<FaceCapture>>();
    val title = MutableLiveData<String>()
    var subtitle = MutableLiveData<String>()
    var path = MutableLiveData<String>()
    var summary = MutableLiveData<String>()
    var cover = MutableLiveData<Bitmap>()

    /** The portrait cut out of the chosen picture (Base64), which the editor adds as its sticker. */
    var stickerImage = MutableLiveData<String>()

    /** Where the segmentation ([segmentPortraitPic]) hands its result picture. */
    var action: (String?) -> Unit = { stickerImage.postValue(it) }

    /** Cuts the portrait out of the picture [image] (its Base64 text) through the portrait cloud API. */
    suspend fun portraitPictProcess(image: String) {
        segmentPortraitPic(image).invoke(null)
    }
}
