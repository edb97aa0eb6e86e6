package sdk.internal.core.module.common.settings;

/** Stand-in for the ByteDance content (DP) SDK's privacy setting (not served): keeps the last privacy value handed to it. */
public final class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();

    private volatile int privacy = 1;

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void updatePrivacy(int privacy) {
        this.privacy = privacy;
    }
}
