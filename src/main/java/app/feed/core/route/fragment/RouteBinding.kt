package app.feed.core.route.fragment

import app.common.lib.core.base.holder.CountdownDialogFragment
import app.ads.config.SdkConfig

class RouteBinding(val request: CountdownDialogFragment, val target: SdkConfig.SdkInfo?)
