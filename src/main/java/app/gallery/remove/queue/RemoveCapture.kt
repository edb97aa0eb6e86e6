package app.gallery.remove.queue

import android.content.Context
import app.func.Consumer

/**
 * What [BooleanResultLambda] works on: the queue that starts the removal, its context, the queued item and the
 * callback that hears whether the item was removed.
 */
class RemoveCapture(
    @JvmField val outer: RemoveQueue,
    @JvmField val context: Context?,
    @JvmField val item: RemoveQueue.QueueItem,
    @JvmField val callback: Consumer<Boolean?>,
)
