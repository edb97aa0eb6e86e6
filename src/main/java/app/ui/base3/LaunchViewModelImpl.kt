/*
 * Gives LaunchViewModel a concrete, instantiable type with no added behaviour.
 */
package app.ui.base3

class LaunchViewModelImpl : LaunchViewModel()
