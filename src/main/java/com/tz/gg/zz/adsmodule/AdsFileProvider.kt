package com.tz.gg.zz.adsmodule

import xh.k.l.yLoJ

class AdsFileProvider : yLoJ()
