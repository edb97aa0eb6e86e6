/*
 * Concrete, memberless implementation of Bootstrap, so that interface can be instantiated
 * directly.
 */
package app.navigation

class DefaultBootstrap : Bootstrap
