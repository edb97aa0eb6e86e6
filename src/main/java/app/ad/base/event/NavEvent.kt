package app.ad.base.event

import app.model.pair.NavTarget

/** An ad SDK start request: its [type], its [name] and the SDK's settings ([target]: the SDK type, app id, app facts). */
class NavEvent(@JvmField val type: Int, @JvmField val name: String, @JvmField val target: NavTarget)
