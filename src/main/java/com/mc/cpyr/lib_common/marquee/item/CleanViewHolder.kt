package com.mc.cpyr.lib_common.marquee.item

/** A message of the marquee that is not plain text: the marquee shows its text. */
interface CleanViewHolder {
    fun getText(): CharSequence
}
