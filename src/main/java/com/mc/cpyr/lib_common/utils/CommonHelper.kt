package com.mc.cpyr.lib_common.utils

/** The games' shared helper; the scratch page makes one and calls nothing on it. */
class CommonHelper
