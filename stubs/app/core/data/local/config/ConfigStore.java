// Stand-in for the vimedia kinetic SDK's config holder, which keeps the ad config its ad server sends.
// There is no ad server: the ad config has no positions ("no ad").
package app.core.data.local.config;

import com.vimedia.core.kinetic.config.ADConfig;

public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private final ADConfig adConfig = new ADConfig();

    public static ConfigStore get() {
        return INSTANCE;
    }

    public ADConfig getAdConfig() {
        return adConfig;
    }
}
