// Stand-in for the vimedia social SDK's result listener.
package app.social.listener;

public interface SocialResultListener {
    void onResult(SocialResult result);
}
