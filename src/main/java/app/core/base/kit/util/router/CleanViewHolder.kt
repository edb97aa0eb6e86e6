package app.core.base.kit.util.router

/** The router's service types; the tools' interceptor service ([com.mc.cpyr.lib_common.router.provider.ToolInterceptor]) is one. */
class CleanViewHolder {
    /** A routed service of the tools; its implementations are looked up by ARouter as providers. */
    interface CsLayoutCardScreenBinding
}
