/*
 * Java callers see getStorageDir as a static method of FileUtils.
 */
@file:JvmName("FileUtils")

package app.lottie.ui

import android.content.Context
import app.scenes.lib.R
import java.io.File

/**
 * 获取应用在外部媒体目录（External Media）中的存储目录。
 * 如果外部媒体目录不可用或该目录不存在，则回退至内部私有文件目录。
 *
 * @param context 用于访问系统服务及资源
 * @return 指向可用存储根目录的 File 对象
 */
fun getStorageDir(context: Context): File {
    val appContext = context.applicationContext
    // The result of mkdirs is ignored, and only exists() decides. When there are no media dirs or
    // the folder is missing, filesDir is returned.
    return context.externalMediaDirs.firstOrNull()
        ?.let { File(it, appContext.resources.getString(R.string.app_name)).apply(File::mkdirs) }
        ?.takeIf(File::exists)
        ?: appContext.filesDir

}
