// Stand-in for the GDT ad SDK (an ad service, not rebuilt): events of a UnifiedInterstitialAD,
// those of an InterstitialAD and one more.
package com.qq.e.ads.interstitial2;

import com.qq.e.ads.interstitial.InterstitialADListener;

public interface UnifiedInterstitialADListener extends InterstitialADListener {
    void onVideoCached();
}
