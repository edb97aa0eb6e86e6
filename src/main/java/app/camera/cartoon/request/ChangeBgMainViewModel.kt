/*
 * Loads the background image config from the network on a background dispatcher as soon as the
 * view model is created. The config and its tab names are published through observable values that
 * are also exposed as LiveData. After publishing the config, the code starts a cache load keyed on
 * the first image entry, then derives the tab list. loadState is posted as Loading before the
 * fetch and as LoadComplete at the end.
 */
package app.camera.cartoon.request

import java.util.ArrayList
import app.crypto.xor.StringDecoder as XorStringDecoder
import app.camera.image.ImageCacheAccess
import app.model5.ImageConfig
import camera.http.repository.ImageNetDataRepository
import common.observable.ObservableValue
import concurrent.dispatch.DispatcherSet as AppInstances
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.base.ui.LoadComplete
import com.mc.cpyr.base.ui.LoadState
import com.mc.cpyr.base.ui.Loading
import ui.base.BaseViewModel

class ChangeBgMainViewModel : BaseViewModel() {

    private val repository: Lazy<ImageNetDataRepository> =
        lazy { ImageNetDataRepository() }
    /**
     * Backing values written by the loader; pageData and tabData below are read-only LiveData
     * views of these same objects.
     */
    val bgResult = ObservableValue<ImageConfig>()
    val typeNames = ObservableValue<List<String>>()

    /** The magic camera's names for the same values (FaceViewModel), and the state of the config's loading. */
    val pageData: LiveData<ImageConfig> get() = bgResult
    val tabData: LiveData<List<String>> get() = typeNames
    val loadState = MutableLiveData<LoadState>()

    init {
        loadBackgrounds()
    }

    /**
     * Keeps the first image of each type, so types A,B,A with typeSort 2,1,2 give ["B","A"]; a
     * null typeSort sorts first, and a non-numeric one makes toInt throw.
     */
    fun publishTypes(imageConfig: ImageConfig) {
        val tmpTypeNames = ArrayList<String>()
        // 按 type 去重，再按数字排序字段排序
        imageConfig.images.orEmpty().distinctBy { it.type }.sortedBy { it.typeSort?.toInt() }
            .mapTo(tmpTypeNames) { it.type.orEmpty() }
        typeNames.update(tmpTypeNames)
    }


    fun loadBackgrounds() {
        launch(
            AppInstances.dispatcher
        ) {
            loadState.postValue(Loading)
            // A null network result returns early, so LoadComplete is never posted and loadState
            // stays Loading.
            val imageConfig = repository.value.getImageDataFromNet() ?: return@launch
            bgResult.update(imageConfig)
            // getOrNull gives null for an empty list, and the string concatenation then appends
            // "null" to the key.
            val path = imageConfig.images?.getOrNull(0)
            val cacheKey = XorStringDecoder.decode(byteArrayOf(), 248) + path
            ImageCacheAccess.getImageCache().load(cacheKey)
            if (!imageConfig.images.isNullOrEmpty()) {
                publishTypes(imageConfig)
            }
            loadState.postValue(LoadComplete)
        }
    }
}
