/*
 * Implements no AdListener members, so subclasses supply all listener behaviour.
 */
package app.ad.view3

abstract class Sentinel : AdListener {
    companion object
}
