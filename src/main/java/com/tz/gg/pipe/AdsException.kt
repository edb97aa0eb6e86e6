package com.tz.gg.pipe

/** A failure of the ad pipe (no panel for a section, no fragment made, a config fetched too recently), with its [code]. */
class AdsException(val code: Int, message: String) : Exception(message)
