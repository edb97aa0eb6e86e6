package app.weather.common.core.data.update

/**
 * A new version of the app that was found: whether it is announced in a notification ([isNotifyRequired]) and
 * whether it is forced ([isForced]); [showUpdateDialog] offers it in the dialog that the finder gives.
 */
class UpdateState(
    private val notifyRequired: Boolean,
    private val forced: Boolean,
    private val dialog: () -> Unit,
) {
    fun isNotifyRequired(): Boolean = notifyRequired

    fun isForced(): Boolean = forced

    fun showUpdateDialog() = dialog()
}
