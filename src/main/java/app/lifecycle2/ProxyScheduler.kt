package app.lifecycle2

/** [AppProxy]'s scheduler. */
class ProxyScheduler
