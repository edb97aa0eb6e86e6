package com.vellafen.api.biz.ad.entity.ad

/** The ad network that served an ad, as `AdSourceHelper.toAdSource` reads it from the SDK's platform name. */
enum class AdSource {
    HEAD_LINE, VIVO, ADMOB, BAIDU, MI, MTG, GDT, IRONS, SIGMOB, OPPO, TOPON, M_JUHE, KUAISHOU, UNKNOWN
}
