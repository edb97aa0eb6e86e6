package app.wallpaper.model

import camera.http.repository.ImageNetDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The wallpaper page's retry (a coroutine block with its continuation, as the page creates it): asks the config
 * server for the wallpaper list again and hands it to the page's view model, as the view model's first load does.
 */
class WallpaperLoadCoroutine(
    private val viewModel: WallpaperViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = ImageNetDataRepository().getWallpaperDataFromNet()
        viewModel.currentWallpaper.postValue(config)
        viewModel.wallpaperUpdates.postValue(config)
    }
}
