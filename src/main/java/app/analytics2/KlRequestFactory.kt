package app.analytics2

/** The lock-screen pipe's request factory, which [KlRouteService.init] registers; no caller shows its members. */
class KlRequestFactory
