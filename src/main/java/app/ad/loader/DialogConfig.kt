package app.ad.loader

import android.content.Context
import app.ads.config.AppConfig

class DialogConfig(
    val context: Context,
    val title: String,
    val source: AppConfig,
    val dismissible: Boolean
) {
    val activity: Context get() = context
}
