/*
 * Casts each item to FragmentProvider and returns its created fragment. Any other type throws
 * ClassCastException.
 */
package app.feed.core.route.fragment

import app.model.fragment.FragmentProvider
import io.reactivex.rxjava3.functions.Function

object ResultExtractor : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as FragmentProvider).createFragment()
    }
}
