package app.scenes.landing.content

import app.scenes.ui.base.BaseBindingFragment

/** The landing content page that [LandingItemClickListener] serves; its view model is the scene's ScenesViewModel. */
class LandingContentOwner(val fragment: BaseBindingFragment)
