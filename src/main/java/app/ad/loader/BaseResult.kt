/*
 * Abstract base type with no members of its own.
 */
package app.ad.loader

abstract class BaseResult
