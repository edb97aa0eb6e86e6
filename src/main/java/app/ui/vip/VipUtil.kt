package app.ui.vip

/** Whether the user has the paid membership; the app has no purchase, so it stays false until something sets it. */
object VipUtil {
    @JvmStatic
    var isVipUser: Boolean = false
}
