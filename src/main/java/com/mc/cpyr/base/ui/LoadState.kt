package com.mc.cpyr.base.ui

/** The loading state of a page's data, as its view model posts it. */
sealed class LoadState

object Loading : LoadState()

object LoadComplete : LoadState()

object Reload : LoadState()
