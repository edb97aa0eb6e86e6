package com.vellafen.openlib.ui.about

import app.common.ui.NfFragmentGamePushBinding

/**
 * The "about" page's fragment. Its feedback entry ([app.ui.about.feed.OpenFeedRunnable]) runs in the page's
 * scope (the base's) and opens the feedback page from its context.
 */
open class AboutFragment : NfFragmentGamePushBinding()
