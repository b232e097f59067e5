// Stand-in for the GDT ad SDK (an ad service, not rebuilt): loads and shows as an InterstitialAD
// does. Its plain ad has no video: its video option and media listener have nothing to act on.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial.InterstitialAD;

public class UnifiedInterstitialAD extends InterstitialAD {

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        super(activity, appId, posId);
        setADListener(listener);
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void show(Activity activity) {
        show();
    }
}
