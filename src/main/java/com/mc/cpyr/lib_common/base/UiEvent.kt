package com.mc.cpyr.lib_common.base

/** A message that a game's view model hands to its page. */
class UiEvent(val message: String)
