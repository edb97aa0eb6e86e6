/*
 * Extends CpuChannelSource with a CpuChannelSource2 that supplies a fixed channel list.
 */
package app.ads.cpu.feed.view

import android.content.Context
import app.ad.loader.ApiModule.ListApi

class CpuSession(
    s: String, ctx: Context, s2: String,
) : CpuChannelSource(s, ctx, s2) {
    val source: ListApi = CpuChannelSource2()
}
