/*
 * Static wrappers over Kotlin's lazy, the coroutine scope and launch builders, and a few number,
 * collection and view helpers, callable from Java as plain static methods. The suspend helpers
 * have no JvmStatic and are reached through the object itself.
 */
package runtime.coroutines

import android.content.Context
import android.widget.TextView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

/**
 * The small coroutine, lazy and number helpers that the code reaches under the name CoroutineUtils (in several
 * packages; the imports point here).
 */
object CoroutineUtils {
    /**
     * All three give the same synchronized lazy: the initializer runs once, on first access.
     */
    @JvmStatic fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
    @JvmStatic fun <T> buildLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
    @JvmStatic fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings.
     */
    @JvmStatic fun createContext(): CoroutineContext = SupervisorJob() + Dispatchers.IO
    @JvmStatic fun fromContext(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
    @JvmStatic fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * MainScope combines a SupervisorJob with Dispatchers.Main.
     */
    @JvmStatic fun mainScope(): CoroutineScope = MainScope()
    /**
     * No SupervisorJob here: CoroutineScope adds a plain Job, so one failing child cancels the
     * whole scope.
     */
    @JvmStatic fun defaultScope(): CoroutineScope = CoroutineScope(Dispatchers.Default)
    @JvmStatic fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(context, block = block)
    /** launch in the form of its default-argument bridge: [start] null is the default start; [mask] and [marker] are unused. */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int, marker: Any?): Job =
        scope.launch(context, start ?: CoroutineStart.DEFAULT, block)
    /**
     * The cause, mask and handler are ignored; the job is cancelled with the default
     * CancellationException.
     */
    @JvmStatic fun cancelJob(job: Job, cause: Throwable?, mask: Int, handler: Any?) = job.cancel(null)
    suspend fun <T> runOnContext(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): T = withContext(dispatcher, block)
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
    suspend fun delayMillis(millis: Long) = kotlinx.coroutines.delay(millis)

    /**
     * Rounded to the nearest pixel: 3 dp at density 1.5 gives 4.5, which becomes 5.
     */
    @JvmStatic fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
    @JvmStatic fun dp(context: Context, dp: Int): Int = dpToPx(context, dp)
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    /**
     * Nulls sort first: a null against any value gives -1.
     */
    @JvmStatic fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
    @JvmStatic fun compare(a: Long, b: Long): Int = a.compareTo(b)
    /**
     * "1.5" gives 1.5, and text that is not a number gives null.
     */
    @JvmStatic fun parseFloatOrNull(text: String): Float? = text.toFloatOrNull()
    /** A copy of the scene ids, to which callers add more. */
    @JvmStatic fun toIdList(ids: Collection<Int>): List<Int> = ids.toMutableList()
    @JvmStatic fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
    @JvmStatic fun applyColor(view: TextView, color: Int) = view.setTextColor(color)
}
