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
}
