package app.news.image

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/** The news pictures' request defaults, which [ImageLoader] applies after a call's own options: Glide's default options. */
internal fun <T> RequestBuilder<T>.applyDefaults(): RequestBuilder<T> = apply(RequestOptions())
