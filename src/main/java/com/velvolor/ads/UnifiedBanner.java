/*
 * Shows a screen-wide banner ad inside an overlay layout placed over the Unity activity. Init
 * stores the ids and attaches the overlay on the UI thread, caching banner_container.
 * RefreshBanner then, also on the UI thread, replaces any existing banner view with a new one and
 * loads it. HideBanner sets the container to GONE until the next refresh, and banner events are
 * only logged.
 */
package com.velvolor.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hkey.bus.success.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBanner {

    private static  ViewGroup bannerContainer;

    /**
     * The banner currently in the container; getBanner removes and destroys it before creating the
     * replacement, so at most one banner view is attached.
     */
    private static   UnifiedBannerView bv;
    private static  String TAG = "UnifiedBanner";

    private static String APPID = "";
    private static String POSID = "";

    public static void Init(String appid, String posid)
    {
        APPID = appid;
        POSID = posid;

        LayoutInflater inflater = LayoutInflater.from(UnityPlayer.currentActivity);
        final View adsbg =  inflater.inflate(R.layout.activity_unified_banner, null);
        // When Init is called first, later RefreshBanner and HideBanner runnables are posted after
        // this one, so they find bannerContainer already assigned.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnityPlayer.currentActivity.addContentView(adsbg, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                bannerContainer = adsbg.findViewById(R.id.banner_container);

                if(bannerContainer == null)
                {
                    Log.i(TAG, "container is null -------------------------------");
                }
                else
                {
                    Log.i(TAG, "container is not null -------------------------------");
                }
            }
        });
    }

    private static UnifiedBannerView getBanner() {

        if(bv != null){
            bannerContainer.removeView(bv);
            bv.destroy();
        }


        // Undoes HideBanner so the refreshed banner is visible.
        if(bannerContainer.getVisibility() != View.VISIBLE)
        {
            bannerContainer.setVisibility(View.VISIBLE);
        }

        Map<String, String> exts = new HashMap<String, String>();
        exts.put("tag_b1", "value_b1");
        exts.put("tag_b2", "value_b2");
        bv = new UnifiedBannerView(UnityPlayer.currentActivity, APPID, POSID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error){
                Log.i(TAG, "onNoAD");
            }

            @Override
            public void onADReceive(){
                Log.i(TAG, "onADReceive");
            }
            @Override
            public void onADExposure() {
                Log.i(TAG, "onADExposure");
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "onADClosed");
            }

            @Override
            public void onADClicked() {

                Log.i(TAG, "onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Log.i(TAG, "onADLeftApplication");



            }

            @Override
            public void onADOpenOverlay() {
                Log.i(TAG, "onADOpenOverlay");


            }

            @Override
            public void onADCloseOverlay() {
                Log.i(TAG, "onADCloseOverlay");
            }

        });
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }
    private static  FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        int screenWidth =  UnityPlayer.currentActivity.getWindowManager().getDefaultDisplay().getWidth();
        // The height is the width divided by 6.4 and rounded; for example, a 1080-pixel-wide
        // display gives 1080 / 6.4 = 168.75, which rounds to 169 pixels.
        return new FrameLayout.LayoutParams(screenWidth, Math.round(screenWidth / 6.4f));
    }

    public static void RefreshBanner()
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getBanner attaches the new view before loadAD starts the request.
                getBanner().loadAD();
            }
        });
    }

    public static void HideBanner() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only hides the container; the banner view stays attached until the next
                // RefreshBanner destroys it.
                bannerContainer.setVisibility(View.GONE);
            }
        });
    }
}
