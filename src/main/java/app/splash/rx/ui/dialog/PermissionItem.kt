package app.splash.rx.ui.dialog

/** A permission that the welcome dialog explains: its icon, name, description and permission id. */
data class PermissionItem(val icon: Int, val name: String, val desc: String, val id: String)
