package com.tz.gg.zz.adsmodule

import androidx.core.content.FileProvider as yLoJ

class AdsFileProvider : yLoJ()
