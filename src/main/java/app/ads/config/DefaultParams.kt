/*
 * An abstract subtype that inherits params, cache, keys and lookup unchanged.
 */
package app.ads.config

abstract class DefaultParams : BaseParams()
