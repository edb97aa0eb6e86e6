/*
 * Shows media albums in a popup built on a RecyclerView and FolderAdapter, as wide as the screen
 * and 70% as tall. Touches outside the popup close it through OutsideTouchListener. Dismissing it
 * restores the activity window's alpha to 1, then notifies an optional DismissListener.
 */
package bg.folder.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.picker.ResourceIds
import app.media.picker.ResourceLayouts
import app.gallery.folder.adapter.FolderAdapter
import app.media.picker.model.MediaAlbum
import com.base.frame.core.app.util.ScreenUtils as AdLoader

class FolderPopupWindow(activity: Activity, folders: List<MediaAlbum>) : PopupWindow() {
    lateinit var folderList: RecyclerView
    var activity: Activity
    var adapter: FolderAdapter
    var folders: List<MediaAlbum>

    var dismissListener: DismissListener? = null

    init {
        this.activity = activity
        this.folders = folders

        //1.初始化popWindow布局
        val contentView: View? = LayoutInflater.from(this.activity).inflate(ResourceLayouts.change_bg_popwindow_folder, null)
        // The inflated layout must contain rv_main_imageFolders, or the cast to RecyclerView fails
        // at construction.
        folderList = contentView!!.findViewById<View>(ResourceIds.rv_main_imageFolders) as RecyclerView
        folderList.layoutManager = LinearLayoutManager(this.activity)
        adapter = FolderAdapter(this.activity, folders)
        folderList.adapter = adapter

        //4.初始化popWindow
        this.contentView = contentView
        this.width = AdLoader.getScreenWidth()
        // For example, a 2000-pixel-tall screen gives a height of 1400 pixels, and toInt drops any
        // fraction.
        this.height = (AdLoader.getScreenHeight() * 0.7).toInt()

        //5. 初始化弹窗的背景，点击外部消失等属性
        this.setBackgroundDrawable(ColorDrawable())
        this.isOutsideTouchable = true
        // Being focusable lets the popup receive key events such as back, which dismisses it.
        this.isFocusable = true
        this.setTouchInterceptor(OutsideTouchListener(this))
    }

    /**
     * popWindow 消失的时候回调
     */
    override fun dismiss() {
        super.dismiss()
        // Alpha is reset to fully opaque on every dismissal, so any dimming applied to the
        // activity window before showing the popup is undone here.
        val attributes = activity.window.attributes
        attributes.alpha = 1f
        activity.window.attributes = attributes
        // The listener runs only after the window is restored; when it is null, no callback
        // happens.
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
    }

    /**
     * popWindow 消失的监听接口
     */
    interface DismissListener {
        fun onDismiss()
    }

}
