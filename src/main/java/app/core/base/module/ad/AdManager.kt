package app.core.base.module.ad

/** The ad loader facade, under the name the start code uses for it. */
typealias AdManager = ad.load.impl.AdLoader
