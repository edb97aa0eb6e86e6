// Stand-in for the vimedia ad SDK's session registry: the load listener that the app registers for each
// strategy name. The SDK stand-in loads nothing, so no listener here is ever called back.
package app.vimedia.bridge.session;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import app.sdk.api.model.listener.AdListener;

public class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();

    public final Map<String, AdListener> loaders = new ConcurrentHashMap<>();

    public static SessionRegistry getInstance() { return INSTANCE; }
}
