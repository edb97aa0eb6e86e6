/*
 * Setting subclass that passes its four values through unchanged, with createdAt 0 and both flags
 * false by default.
 */
package app.media.config

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class DefaultRecord(
    name: Int,
    createdAt: Long = 0,
    public: Boolean = false,
    readOnly: Boolean = false,
) : Setting(
        name,
        createdAt,
        public,
        readOnly,
    )
