package app.ui.launcher

/** The key under which a routed flow page gets its [com.tz.gg.appproxy.config.bean.FlowPath]. */
object FlowExtras {
    const val KEY_FLOW_PATH = "flow_path"
}
