// Stand-in for the vimedia SocialManager (WeChat login and share). Sign-in is not rebuilt: no social agent is
// installed, a login answers "not signed in" and user info is not available.
package com.vimedia.social;

import java.util.HashMap;

import app.social.listener.SocialResult;
import app.social.listener.SocialResultListener;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() { return INSTANCE; }

    public boolean isSupportSocialAgent(int agent) { return false; }

    public void login(int agent, SocialResultListener listener) {
        listener.onResult(new SocialResult(0, "not signed in"));
    }

    public void updateUserInfo(int agent, SocialResultListener listener) {
        listener.onResult(null);
    }

    public void share(HashMap<String, String> params) { }
}
