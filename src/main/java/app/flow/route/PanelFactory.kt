package app.flow.route

import androidx.fragment.app.Fragment
import app.ads.config.CachedConfig
import app.sdk.listener.ActionListener
import app.ui.launcher.ActivityLauncher

interface PanelFactory {
	fun attach(launcher: ActivityLauncher)
	fun createFragment(section: CachedConfig.Section, listener: ActionListener): Fragment?
}
