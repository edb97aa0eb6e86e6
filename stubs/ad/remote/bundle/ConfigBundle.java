// Stand-in for the vimedia SDK's online parameter bundle (the key/value config its server sends).
// There is no server: every key answers the given default.
package ad.remote.bundle;

public class ConfigBundle {
    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
