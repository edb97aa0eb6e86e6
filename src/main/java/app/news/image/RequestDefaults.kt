package app.news.image

import com.bumptech.glide.RequestBuilder

/** Ends the options of a news image request ([ImageLoader]); Glide's own defaults stand, nothing is added. */
internal fun <T> RequestBuilder<T>.applyDefaults(): RequestBuilder<T> = this
