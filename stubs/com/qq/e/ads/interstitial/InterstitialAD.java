// Stand-in for the GDT ad SDK (an ad service, not rebuilt), with no network: a load succeeds when
// both ids are given, and the listener is called at once on the calling thread.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
    private final String appId;
    private final String posId;
    private InterstitialADListener listener;
    private boolean loaded;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        loaded = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
        if (loaded) {
            listener.onADReceive();
        } else {
            listener.onNoAD(new AdError("app id or placement id is empty"));
        }
    }

    public void show() {
        if (loaded) {
            listener.onADOpened();
            listener.onADExposure();
        }
    }
}
