/*
 * Fetches the wallpaper configuration from the network once, as each instance is built, in a
 * coroutine on the shared dispatcher, then posts the same result to both config LiveData fields.
 */
package app.wallpaper.model

import app.model5.WallpaperConfig
import camera.http.repository.ImageNetDataRepository
import ui.base.BaseViewModel
import concurrent.dispatch.DispatcherSet as AppInstances
import androidx.lifecycle.MutableLiveData

/**
 * 壁纸管理视图模型
 * 负责加载壁纸配置，并通过LifecycleData对外提供
 */
class WallpaperViewModel : BaseViewModel() {
    
    // 使用懒加载方式创建数据仓库，避免重复创建
    private val repository by lazy { ImageNetDataRepository() }
    
    // 当前壁纸配置的LiveData
    val currentWallpaper = MutableLiveData<WallpaperConfig>()
    
    // 壁纸更新信息的LiveData
    val wallpaperUpdates = MutableLiveData<WallpaperConfig>()
    
    // 壁纸标签列表的LiveData
    val wallpaperTags = MutableLiveData<List<String>>()

    init {
        // 启动协程加载壁纸数据
        launch(AppInstances.dispatcher) {
            // 获取当前壁纸配置
            val config = repository.getWallpaperDataFromNet()
            // Unlike setValue, postValue may be called off the main thread, and observers receive
            // the value later on the main thread.
            currentWallpaper.postValue(config)
            // 更新壁纸更新信息
            wallpaperUpdates.postValue(config)
        }
    }
}
