package app.feed.core.route.fragment

import app.model.fragment.FragmentProvider
import oOOO00O0.oOo00Oo.oOo00Oo.oOo00OoO.oO0O000o

object ResultExtractor : oO0O000o<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as FragmentProvider).createFragment()
    }
}
