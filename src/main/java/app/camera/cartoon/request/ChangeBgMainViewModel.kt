package app.camera.cartoon.request

import java.util.ArrayList
import app.crypto.xor.StringDecoder as XorStringDecoder
import app.camera.image.ImageCacheAccess
import app.model5.ImageConfig
import camera.http.repository.ImageNetDataRepository
import common.observable.ObservableValue
import core.coroutine.AppInstances
import ui.base.BaseViewModel

class ChangeBgMainViewModel : BaseViewModel() {

    private val repository: Lazy<ImageNetDataRepository> =
        lazy { ImageNetDataRepository() }
    val bgResult = ObservableValue<ImageConfig>()
    val typeNames = ObservableValue<List<String>>()

    init {
        loadBackgrounds()
    }

    fun publishTypes(imageConfig: ImageConfig) {
        val tmpTypeNames = ArrayList<String>()
        // 按 type 去重，再按数字排序字段排序
        imageConfig.images.distinctBy { it.type }.sortedBy { it.typeSort.toInt() }
            .mapTo(tmpTypeNames) { it.type }
        typeNames.update(tmpTypeNames)
    }


    fun loadBackgrounds() {
        launch(
            coroutineExceptionHandler = AppInstances
        ) {
            val imageConfig = repository.value.getImageDataFromNet()
            bgResult.update(imageConfig)
            val path = imageConfig.images.getOrNull(0)
            val cacheKey = XorStringDecoder.decode(byteArrayOf(), 248) + path
            ImageCacheAccess.getImageCache().load(cacheKey)
            if (imageConfig.images.isNotEmpty()) {
                publishTypes(imageConfig)
            }
        }
    }
}
