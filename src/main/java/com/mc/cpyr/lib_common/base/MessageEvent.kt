package com.mc.cpyr.lib_common.base

/** A message a game's view model hands its page to show. */
class MessageEvent(val message: String)
