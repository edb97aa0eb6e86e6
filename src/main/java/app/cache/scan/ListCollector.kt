/*
 * An ItemSink that appends each accepted item to the caller's results list, where the caller reads
 * the collected items afterwards.
 */
package app.cache.scan

import android.content.Context
import app.cache.entity.Detail
import support.stream.core.function.ItemSink

class ListCollector<T>(
    outerScanner: DocumentTreeScanner,
    context: Context,
    val entries: Map<String, List<Detail>>,
    val results: MutableList<T>
) : ItemSink<T> {

    override fun accept(item: T) {
        results.add(item)
    }
}
