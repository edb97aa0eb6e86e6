package app.ads.env

import app.lifecycle2.DebugMarker

/** The debug console's switch: whether this is a tester's device (the debug marker file is in place). */
object ConsoleProps {
    fun getInstalledPkgs(): Boolean = DebugMarker.isMarkerPresent()
}
