/*
 * Abstract base for PresenterBinder implementations; it adds no members of its own.
 */
package app.ad.loader

abstract class BasePresenterBinder : PresenterBinder
