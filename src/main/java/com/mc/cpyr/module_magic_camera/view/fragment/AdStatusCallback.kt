/*
 * Holds a callback that takes an ad status, reads its ordinal and discards it.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus

val AdStatusCallback: (AdStatus) -> Unit = { status: AdStatus ->
    status.ordinal
}
