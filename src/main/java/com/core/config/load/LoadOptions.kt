package com.core.config.load

/** How a page's ad place is loaded (ContainerLoader): [show] tells whether the ad is shown once it has loaded. */
class LoadOptions(val show: Boolean)
