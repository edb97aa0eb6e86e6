package com.app.tools.file

import android.content.Context
import android.provider.MediaStore
import app.storage.prefs.FileUtils

/** Deletes a chosen file and its row in the media store, so the media lists no longer show it. */
class FileDeleter {

    fun delete(context: Context, path: String): Boolean {
        val deleted = FileUtils.delete(path)
        context.contentResolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + "=?", arrayOf(path))
        return deleted
    }
}
