package com.tz.gg.kits.deeplink

/** The ad positions that a deep link (/x/POSITION/ARG) can open; the code names none of them in plain text. */
enum class DeepLinkAd(val position: String)
