package app.feed.core.route.fragment

import app.model.fragment.FragmentProvider
import io.reactivex.rxjava3.functions.Function as oO0O000o

object ResultExtractor : oO0O000o<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as FragmentProvider).createFragment()
    }
}
