/*
 * Loads gallery items and bucket labels on Dispatchers.IO and publishes each finished list by
 * setting a LiveData value. getMediaData picks its sources by actionType: findItems alone,
 * findItems followed by queryMedia, or queryMedia alone. getBuckets reads the Images and Video
 * MediaStore URIs through two MediaRepository sources and builds one label list, with the image
 * labels first. Both functions assign LiveData values after withContext returns, so callers must
 * resume on the main thread.
 */
package app.gallery.viewmodel

import app.crypto.text.TextDecoder
import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.crypto.xor.StringDecoder
import app.base.util.Logger
import app.gallery.ui.MediaRepository
import app.gallery.media.model.Item
import app.gallery.media.model.Label
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepository {

    val imagesData = MutableLiveData<List<Item>>()
    val videosData = MutableLiveData<List<Item>>()
    /**
     * Replaced as a whole on every getMediaData call, including with an empty list when actionType
     * matches no branch.
     */
    val mediaData = MutableLiveData<List<Item>>()
    val bucketsData = MutableLiveData<List<Label>>()

    /**
     * skip and limit go unchanged to every repository call, and results are appended in the order
     * the calls run.
     */
    suspend fun getMediaData(context: Context, bucketId: String, skip: Int, limit: Int, actionType: String) {
        val arrayList = ArrayList<Item>()
        withContext(Dispatchers.IO) {
            when (actionType) {
                TextDecoder.decode(byteArrayOf(), 75) -> {
                    arrayList.addAll(
                        MediaRepository.instance.findItems(
                            context,
                            bucketId,
                            skip,
                            limit
                        )
                    )
                }

                // Here findItems results come before queryMedia results; a null from queryMedia
                // adds nothing.
                TextDecoder.decode(byteArrayOf(), 187) -> {
                    arrayList.addAll(
                        MediaRepository.instance.findItems(
                            context,
                            bucketId,
                            skip,
                            limit
                        )
                    )
                    MediaRepository.instance.queryMedia(
                        context,
                        bucketId,
                        skip,
                        limit
                    )?.let { arrayList.addAll(it) }
                }


                StringDecoder.decode(byteArrayOf(), 255) -> {
                    MediaRepository.instance.queryMedia(
                        context,
                        bucketId,
                        skip,
                        limit
                    )?.let { arrayList.addAll(it) }
                }

                else -> {
                    // An unmatched actionType only logs, so observers still receive an empty list
                    // rather than keeping older data.
                    Logger.instance.log(
                        StringDecoder.decode(
                            byteArrayOf(),
                            66
                        ) + " " + TextDecoder.decode(byteArrayOf(), 41)
                    )
                }
            }
        }
        // setValue requires the main thread, which is why it runs after withContext has switched
        // back to the caller's dispatcher.
        mediaData.value = arrayList
    }

    suspend fun getBuckets(context: Context) {
        val arrayList = ArrayList<Label>()
        withContext(Dispatchers.IO) {

            // This source's projection and loadVideo read the Images cursor, and the labels they
            // return form the image half of the result.
            val imageSource = MediaRepository.instance.videoSource
            val imageList = ArrayList<Label>()
            // The catch-all label always comes first, with name set to "-2147483648", and takes
            // its kind from the first distinct bucket found.
            val allBucket = Label().apply {
                value = TextDecoder.decode(byteArrayOf(), 190)
                name = Integer.MIN_VALUE.toString()
            }
            imageList.add(allBucket)
            try {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageSource.projection,
                    null,
                    null,
                    TextDecoder.decode(byteArrayOf(), 136)

                )?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        val bucket = imageSource.loadVideo(context, cursor)
                        // The check relies on Label equality, so each distinct bucket appears
                        // once; a repeated bucket neither adds an entry nor sets the kind.
                        if (!imageList.contains(bucket)) {
                            if (allBucket.kind.isNullOrEmpty()) {
                                allBucket.kind = bucket.kind
                            }
                            imageList.add(bucket)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (exception: Exception) {
                Log.d(TextDecoder.decode(
                    byteArrayOf(),
                    16
                ), StringDecoder.decode(
                    byteArrayOf(),
                    148
                ) + exception.message)
            }

            val videoSource = MediaRepository.instance.storeSource
            val videoList = ArrayList<Label>()
            // Unlike the image label, this one is added only after a row supplies a kind, or in
            // the catch block.
            val allVideoBucket = Label().apply {
                extra = TextDecoder.decode(byteArrayOf(), 49)
                value = TextDecoder.decode(byteArrayOf(), 0)
                name = Integer.MIN_VALUE.toString()
            }
            try {
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoSource.projection,
                    null,
                    null,
                    TextDecoder.decode(byteArrayOf(), 119)

                )?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        val bucket = videoSource.loadImage(context, cursor)
                        // Videos are grouped into a single bucket that takes its kind from the first entry
                        if (allVideoBucket.kind.isNullOrEmpty()) {
                            allVideoBucket.kind = bucket.kind
                            videoList.add(allVideoBucket)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (exception: Exception) {
                // An empty kind means the label has not been added yet, so a failure adds it
                // exactly once, and a failure after the first row adds no duplicate.
                if (allVideoBucket.kind.isNullOrEmpty()) {
                    videoList.add(allVideoBucket)
                }
                Log.d(
                    TextDecoder.decode(byteArrayOf(), 46),
                    StringDecoder.decode(
                        byteArrayOf(),
                        34
                    ) + exception.message
                )
            }

            // Combined order is image labels, then at most one video label.
            ArrayList<Label>().run {
                addAll(imageList)
                addAll(videoList)
                arrayList.addAll(this)
            }

        }
        // Like mediaData, this must be set on the main thread, after the IO block has finished.
        bucketsData.value = arrayList
    }
}
