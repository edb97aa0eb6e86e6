/*
 * Adds a suspending call that asks the view model's repository to load buckets for the given
 * context.
 */
package app.eltator.vm

import android.content.Context

suspend fun BucketListViewModel.getBuckets(context: Context) {
    repository.getBuckets(context)
}
