/*
 * Pairs a countdown dialog with nullable SDK info. VideoRouteMapper passes the dialog to
 * loadVideo.
 */
package app.feed.core.route.fragment

import app.ui.base.CountdownDialogFragment
import app.ads.config.SdkConfig

class RouteBinding(val request: CountdownDialogFragment, val target: SdkConfig.SdkInfo?)
