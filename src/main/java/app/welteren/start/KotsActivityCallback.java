package app.welteren.start;

/** An activity that knows whether its full-screen ad page is up; the ad callbacks clear the mark when the ad closes. */
public interface KotsActivityCallback {
    boolean isKotsStarted();

    void setKotsStarted(boolean started);
}
