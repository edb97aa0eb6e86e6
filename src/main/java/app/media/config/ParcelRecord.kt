/*
 * Setting subclass built with Setting's no-argument constructor, adding nothing.
 */
package app.media.config

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ParcelRecord : Setting()
