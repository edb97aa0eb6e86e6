package com.tz.gg.appproxy.config.bean

/**
 * One out-of-app flow as a remote-config section names it: the flow's name, the section it comes from,
 * the section's paths and its tag. [param] carries them as event parameters.
 */
class FlowPath(
    @JvmField val name: String,
    @JvmField val section: String,
    @JvmField val paths: List<String>,
    @JvmField val tag: String
) : java.io.Serializable {
    /** The flow's key, as the navigator logs it: its name. */
    val flowKey: String
        get() = name

    val param: Map<String, String>
        get() = mapOf("flow" to name, "section" to section, "tag" to tag)
}
