package app.ui.scenes.preview

import androidx.lifecycle.LiveData

/** The seconds the preview page waits before it goes on by itself: the session's count (none set gives 0). */
internal val LiveData<Int>.delaySeconds: Int
    get() = value ?: 0
