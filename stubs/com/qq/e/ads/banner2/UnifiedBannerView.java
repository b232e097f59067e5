// Stand-in for the GDT ad SDK (an ad service, not rebuilt), with no network: a banner drawn as a
// plain blue block of the size its layout params give. A load succeeds when both ids are given,
// and the listener is called at once on the calling thread; a destroyed banner loads no more.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends View {
    private final String appId;
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError("app id or placement id is empty"));
        } else {
            listener.onADReceive();
            listener.onADExposure();
        }
    }

    public void destroy() {
        listener = null;
    }
}
