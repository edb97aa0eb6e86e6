// Stand-in for the vimedia SDK's online parameter store, which holds the bundle its server sends.
// There is no server: the bundle is empty.
package ad.remote.store;

import ad.remote.bundle.ConfigBundle;

public class RemoteConfigStore {
    private static final RemoteConfigStore INSTANCE = new RemoteConfigStore();
    private final ConfigBundle configBundle = new ConfigBundle();

    public static RemoteConfigStore getInstance() {
        return INSTANCE;
    }

    public ConfigBundle getConfigBundle() {
        return configBundle;
    }
}
