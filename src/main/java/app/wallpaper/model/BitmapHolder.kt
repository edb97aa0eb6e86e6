/*
 * Single-bitmap view model; because the field is a var, the LiveData itself can be swapped, which
 * leaves existing observers on the old instance.
 */
package app.wallpaper.model

import android.graphics.Bitmap
import ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

/**
 * 位图持有者，持有单个位图
 * 
 * @property bitmap 位图数据，支持响应式更新
 */
public class BitmapHolder : BaseViewModel() {
    var bitmap = MutableLiveData<Bitmap>()
}
