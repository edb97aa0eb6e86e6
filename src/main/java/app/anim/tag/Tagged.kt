/*
 * Declares a memberless sealed marker interface; implementers share its package and module.
 */
package app.anim.tag

sealed interface Tagged
