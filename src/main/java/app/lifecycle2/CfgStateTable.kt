package app.lifecycle2

import app.info.FeatureFlags
import app.proxycfg.AppConfig
import com.tz.gg.appproxy.AppCfgState

/** One config-request state per state index of the config, each read through its profile. */
internal class CfgStateTable(config: AppConfig, profile: FeatureFlags) {
    val states: List<AppCfgState> = List(config.stateIndex() + 1) { AppCfgState(profile) }
}
