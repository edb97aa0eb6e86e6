/*
 * Declares a BaseViewModel subclass with no members of its own, which the package factory can
 * build.
 */
package app.eltator.vm

import app.ui.base2.BaseViewModel

class EltaTorViewModelBase : BaseViewModel()
