// Stand-in for the GDT ad SDK (an ad service, not rebuilt), with no network: a load succeeds when
// both ids are given, the listener is called at once on the calling thread, and a shown video
// plays through at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        loaded = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
        if (loaded) {
            listener.onADLoad();
            listener.onVideoCached();
        } else {
            listener.onError(new AdError("app id or placement id is empty"));
        }
    }

    public void showAD() {
        if (loaded) {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        }
    }
}
