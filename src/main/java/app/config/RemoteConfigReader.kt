package app.config

/** The online config's numbers: TimeWindowPolicy's share of the hour (0..1) at which its work runs. */
object RemoteConfigReader {
    fun getFloat(): Float = OnlineConfig2.getValue("time_window").toFloatOrNull() ?: 0f
}
