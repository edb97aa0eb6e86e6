/*
 * Moves a gallery item into a recycle bin by copying its file and then deleting it from the media
 * store. process() reads the Item from the task holder and picks a cache directory. It copies the
 * file at the item's subtitle path into that directory and, only if the copy finishes, calls
 * removeItem. removeItem deletes the media store row for the item's id and reports a RemoveStatus
 * to a RemoveResultHandler. Depending on the status ordinal, the handler either deletes the
 * original file or records the copy as a RecycledItem in the gallery database, and it forwards the
 * status to the optional callback.
 */
package app.gallery.job.recycled

import android.app.Activity
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.base.util.Logger
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder
import app.base.context.AppContext
import app.recycle.db.entity.RecycledItem
import app.gallery.job.Task
import app.gallery.media.model.Item
import app.gallery.viewmodel.RecycledRepository
import app.gallery.media.source.MediaImageStore
import app.gallery.media.source.MediaInserter
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import app.crypto.text.TextDecoder

/**
 * The context is used for content resolver access, and it must be an Activity for the system
 * consent screen to be launched when a delete is refused. The callback may be null, in which case
 * results are only acted on internally.
 */
class MediaRemover (private val task : Task.TaskHolder,
                    val context: Context,
                    private val callback: ((RemoveStatus) -> Unit)? = null)
    : Task{
    /**
     * Always returns true, whether or not anything was removed. Values that are not an Item, or
     * Items whose subtitle is null, are skipped silently.
     */
    override fun process() : Boolean {
        Log.d(TextDecoder.decode(byteArrayOf(), 109), TextDecoder.decode(byteArrayOf(), 151))
        with(task.value){
            when(this){
                is Item -> {
                    subtitle?.let {
                        val appContext = AppContext.getAppContext()
                        // Stays false unless the whole copy completes. It is never set to null, so
                        // the later `!!` cannot throw.
                        var result: Boolean? = false
                        // A NullPointerException yields an empty state string, which cannot match
                        // the comparison below, so the internal cache is used instead.
                        val externalStorageState: String = try {
                            Environment.getExternalStorageState()
                        } catch (e: NullPointerException) {
                            ""
                        }
                        // external cache directory when mounted and permitted, else the internal cache
                        var cacheDir: File? = null
                        // Both checks must pass: the storage state must match the decoded value,
                        // and the permission check must return 0, which is PERMISSION_GRANTED.
                        if (StringDecoder.decode(byteArrayOf(), 187) == externalStorageState
                            && appContext.checkCallingOrSelfPermission(StringDecoder.decode(byteArrayOf(), 197)) == 0) {
                            val dataDir = File(File(Environment.getExternalStorageDirectory(), StringDecoder.decode(byteArrayOf(), 126)), TextDecoder.decode(byteArrayOf(), 126))
                            val appCacheDir = File(File(dataDir, appContext.packageName), TextDecoder.decode(byteArrayOf(), 4))
                            var dirReady = true
                            // When the directory is newly created, a marker file is also created
                            // inside it. Failing to create that file is only logged, and dirReady
                            // stays true.
                            if (!appCacheDir.exists()) {
                                if (!appCacheDir.mkdirs()) {
                                    Log.d(TextDecoder.decode(byteArrayOf(), 70), TextDecoder.decode(byteArrayOf(), 46))
                                    dirReady = false
                                } else {
                                    try {
                                        File(appCacheDir, StringDecoder.decode(byteArrayOf(), 235)).createNewFile()
                                    } catch (e: IOException) {
                                        Log.d(StringDecoder.decode(byteArrayOf(), 49), StringDecoder.decode(byteArrayOf(), 253))
                                    }
                                }
                            }
                            if (dirReady) {
                                cacheDir = File(appCacheDir, StringDecoder.decode(byteArrayOf(), 31))
                                // An existing directory is reused. Only a failed mkdirs on a
                                // missing directory discards the external choice.
                                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                                    Log.d(StringDecoder.decode(byteArrayOf(), 15), TextDecoder.decode(byteArrayOf(), 52))
                                    cacheDir = null
                                }
                            }
                        }
                        if (cacheDir == null) {
                            cacheDir = appContext.cacheDir
                        }
                        // This second fallback covers a null internal cache, building a path from
                        // a decoded prefix plus the package name.
                        if (cacheDir == null) {
                            val fallbackPath = StringBuilderDecoder.decode(byteArrayOf(), 114, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 227)).append(appContext.packageName))
                            Log.d(StringDecoder.decode(byteArrayOf(), 109), String.format(StringDecoder.decode(byteArrayOf(), 73), fallbackPath))
                            cacheDir = File(fallbackPath)
                        }
                        // The file name is whatever follows the last '/' or '\\' in the source.
                        // For "/sdcard/DCIM/a.jpg", max(12, -1) + 1 = 13 gives "a.jpg". A name
                        // with neither separator is kept whole, because max(-1, -1) + 1 = 0.
                        val tempPath = cacheDir.absolutePath + TextDecoder.decode(byteArrayOf(), 128) + it.substring(max(it.lastIndexOf('/'), it.lastIndexOf('\\')) + 1)
                        tempPath?.let {
                            Log.d(StringDecoder.decode(byteArrayOf(), 157), TextDecoder.decode(byteArrayOf(), 36)+tempPath)
                            val sourcePath = subtitle!!
                            try {
                                val oldFile = File(sourcePath)

                                // A missing, unreadable or non-regular source leaves result false,
                                // so nothing is deleted from the media store.
                                if (oldFile.exists() && oldFile.isFile && oldFile.canRead()) {
                                    var temp = 0
                                    val streamFrom = FileInputStream(sourcePath)
                                    val streamTo = FileOutputStream(tempPath)
                                    val buffer = ByteArray(1024)
                                    // Copies in 1 KB chunks, writing only the byte count actually
                                    // read, until read returns -1 at end of stream.
                                    while (-1 != streamFrom.read(buffer).also { temp = it }) {
                                        streamTo.write(buffer, 0, temp)
                                    }
                                    streamFrom.close()
                                    streamTo.flush()
                                    streamTo.close()
                                    result = true
                                }
                            } catch (ex: java.lang.Exception) {
                                Log.d(StringDecoder.decode(byteArrayOf(), 58), TextDecoder.decode(byteArrayOf(), 44)+ex.message)
                            }
                            Log.d(StringDecoder.decode(byteArrayOf(), 56), StringDecoder.decode(byteArrayOf(), 189)+result)
                            // Removal happens only after a successful copy, so the recycle bin
                            // always has a file to point at before the media row is deleted.
                            if (result!!) {
                                // The handler captures the copy's path and the item, so it can
                                // either record the copy or delete the original once the status
                                // arrives.
                                removeItem(this, RemoveResultHandler(tempPath, this@MediaRemover, this))
                            }
                        }
                    }
                }
            }

        }
        return true
    }

    /**
     * Chooses the content URI by isRemoteUrl. A null or empty subtitle makes the call do nothing,
     * and the action is never invoked.
     */
    fun removeItem(item: Item, action: (RemoveStatus) -> Unit) {
        if (item.isRemoteUrl()){
            val builder = MediaImageStore(  )

            val context: Context = context
            val path: String ?= item.subtitle
            var imageDatabaseStatus: Boolean = false
            if (path == null || path.isEmpty()) {
                imageDatabaseStatus = true
            }
            if (!(imageDatabaseStatus)){
                val contentResolver: ContentResolver = context.getApplicationContext()!!.getContentResolver()
                val uri: Uri = builder.getImageContentUri()
                // The row is addressed by appending the item's id to the store URI. A null id
                // throws here, outside the try.
                val photoUri: Uri = ContentUris.withAppendedId(uri, item.id!!)

                try {
                    // Success is judged only by the absence of an exception. The returned row
                    // count is not checked.
                    contentResolver.delete(photoUri, null, null)
                    Log.d(TextDecoder.decode(byteArrayOf(), 239), StringDecoder.decode(byteArrayOf(), 160) + item.subtitle)
                } catch (e: java.lang.Exception) {
                    // RecoverableSecurityException exists only from Android Q, hence the SDK
                    // check. The consent screen is launched with request code 100, and the delete
                    // is not retried here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException && context is Activity) {
                        val actionIntent: PendingIntent = (e as RecoverableSecurityException).userAction.actionIntent

                        val bundle = Bundle()
                        // Passes the item's path under a decoded key as the options bundle of the
                        // intent sender call.
                        bundle.putString(StringDecoder.decode(byteArrayOf(), 64), item.subtitle)
                        (context as Activity).startIntentSenderForResult(actionIntent.intentSender, 100, null, 0, 0, 0,bundle)
                        action.invoke(RemoveStatus.REJECT_BY_PERMISSION)
                    }
                    Log.d(StringDecoder.decode(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 227) + item.subtitle)
                    // Returning here skips the REMOVED report below, so a refused delete reports
                    // at most REJECT_BY_PERMISSION.
                    return
                }
                action.invoke(RemoveStatus.REMOVED)
            }
        }else{
            // Same flow as the remote branch, but it uses MediaInserter's URI and the given
            // context's resolver directly.
            val builder = MediaInserter(  )

            val context: Context = context
            val path: String ?= item.subtitle
            var imageDatabaseStatus = false
            if (path == null || path.isEmpty()) {
                imageDatabaseStatus = true
            }
            if (!(imageDatabaseStatus)){
                val contentResolver: ContentResolver = context.getContentResolver()
                val uri: Uri = builder.contentUri
                val photoUri: Uri = ContentUris.withAppendedId(uri, item.id!!)
                try {
                    contentResolver.delete(photoUri, null, null)
                    Log.d(TextDecoder.decode(byteArrayOf(), 236), TextDecoder.decode(byteArrayOf(), 72) + item.subtitle)
                } catch (e: java.lang.Exception) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                        if (context is Activity) {
                            val actionIntent: PendingIntent = (e as RecoverableSecurityException).userAction.actionIntent
                            (context as Activity).startIntentSenderForResult(actionIntent.intentSender, 100, null, 0, 0, 0, null)
                            action.invoke(RemoveStatus.REJECT_BY_PERMISSION)
                        }
                    } else {
                        action.invoke(RemoveStatus.REMOVED)
                    }
                    Log.d(StringDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 4) + item.subtitle)
                    return
                }
                action.invoke(RemoveStatus.REMOVED)
            }



        }

    }

    /**
     * Implements the function type so it can be passed straight to removeItem as its action. The
     * value is expected to be an Item and is cast on use.
     */
    private class RemoveResultHandler(private val recyclePath: String,  private val remover : MediaRemover, private val value: Any?) : (RemoveStatus) -> Unit{
        override fun invoke(status: RemoveStatus) {
            // ordinal 1: notify and delete the original file; ordinal 0: record the copy in the recycle bin
            when(status.ordinal){
                1 -> {
                    // The callback runs before the original file is deleted, so it sees the status
                    // even if deletion later fails.
                    remover.callback?.let { it(status) }
                    val file2 : String? = (value as Item).subtitle
                    if(file2 != null){
                        val file = File(file2)
                        // A regular file is deleted directly. Anything else, such as a directory,
                        // goes through deleteRecursively.
                        if(file.isFile){
                            try {
                                file.delete()
                            } catch (e2: Exception) {
                                Logger.error("FileUtils deleteFile failed,file=$file2")
                            }
                        }else{
                            try {
                                file.deleteRecursively()
                            } catch (e4: IOException) {
                                Logger.error("FileUtils deleteFile-dir failed,file=$file2")
                            }
                        }
                    }
                }
                0 -> {
                    val size = (value as Item).size
                    var source : String? = null
                    // The source tag depends on the item kind and stays null when the item is
                    // neither remote nor local.
                    if (value.isRemoteUrl()){
                        source = StringDecoder.decode(byteArrayOf(), 174)
                    }else if(value.isLocalUrl()){
                        source = StringDecoder.decode(byteArrayOf(), 22)
                    }
                    // Stores the item id, the path of the copy, the size, the source tag and the
                    // current time in milliseconds.
                    GalleryDataBase.instance.getGalleryDao().also {
                        RecycledRepository(it).insert(
                            RecycledItem(
                                (value as Item).id!!,
                                recyclePath,
                                size,
                                source,
                                System.currentTimeMillis()
                            )
                        )
                    }
                    // In this branch the callback runs only after the recycle record has been
                    // inserted.
                    remover.callback?.let { it(status) }
                }
            }



        }

    }


}
