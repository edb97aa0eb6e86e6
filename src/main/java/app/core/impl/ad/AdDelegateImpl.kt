package app.core.impl.ad

/** The ad manager that the facade hands its calls to, under the name the start code uses for it. */
typealias AdDelegateImpl = ad.lifecycle.AdLoader
