/*
 * Adds a suspending call that passes one page request, with bucket id, offset, page size and sort
 * order, unchanged to the repository.
 */
package app.eltator.vm

import android.content.Context

suspend fun BucketListViewModel.getMediaData(context: Context, bucketId: String, offset: Int, pageSize: Int, sortOrder: String) {
    repository.getMediaData(context, bucketId, offset, pageSize, sortOrder)
}
