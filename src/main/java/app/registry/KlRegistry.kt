package app.registry

import app.analytics2.KlRequestFactory

/** What the lock-screen pipe (`KL`, app.analytics2.KlRouteService) registers when ARouter starts it. */
object KlRegistry {
    var requestFactory: KlRequestFactory? = null
}
