/*
 * Shows one native express ad inside an overlay layout placed on top of the Unity activity. Init
 * stores the app and position ids, inflates the overlay and adds it full-screen on the UI thread,
 * caching the express_ad_container view. Each RefreshNatvieExpressAd call builds a new
 * NativeExpressAD that asks for one ad; when that ad loads, the previous ad view is destroyed, the
 * container is made visible and cleared, and the new view is added and rendered.
 * HideNativeExpressAd only sets the container to GONE, and the next successful load makes it
 * visible again. Callbacks only write to the log (onVideoCached does nothing), and none of them is
 * sent to Unity.
 */
package com.velvolor.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hkey.bus.success.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class NativeExpressActivity  {

    private int adWidth;
    private int adHeight;
    private static String APPID = "";
    private static String POSID = "";


    /**
     * Shared by all calls: Init's UI-thread runnable sets it, onADLoaded looks it up again if it
     * is still null, and HideNativeExpressAd hides it.
     */
    private static  ViewGroup container;

    private static String TAG = "NativeExpressDemoActivity";



    public static void Init(String appid,String posid)
    {


        APPID = appid;
        POSID = posid;

        // Inflation happens on the calling thread with no parent; only attaching the view to the
        // activity is posted to the UI thread, so container stays null until that runnable runs.
        LayoutInflater inflater = LayoutInflater.from(UnityPlayer.currentActivity);
        final View adsbg =  inflater.inflate(R.layout.activity_nativeads, null);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // MATCH_PARENT in both directions makes the overlay span the whole activity
                // content area on top of the Unity view.
                UnityPlayer.currentActivity.addContentView(adsbg, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                container = adsbg.findViewById(R.id.express_ad_container);

                if(container == null)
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


    /**
     * Builds a log line such as "title:T,desc:D,patternType:P" and appends ", video info: {...}"
     * from getVideoInfo only for NATIVE_VIDEO ads; returns null when the view has no bound data.
     */
    private static String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if(adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            if(adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infoBuilder.toString();
        }
        return null;
    }
    /**
     * Produces "{state:S,duration:D,position:P}" from the player, or null when the ad has no video
     * player property.
     */
    private static String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{" +
                    "state:" + videoPlayer.getVideoState() +
                    ",duration:" + videoPlayer.getDuration() +
                    ",position:" + videoPlayer.getCurrentPosition() +
                    '}';
        }
        return null;
    }

    // 宽 340，高度自适应
    private static ADSize getMyADSize() {
        return new ADSize(340, ADSize.AUTO_HEIGHT);
    }

    /**
     * nativeExpressAD is replaced on every refresh; nativeExpressADView holds the view currently
     * in the container so the next load can destroy it.
     */
    private static  NativeExpressAD nativeExpressAD;
    private static  NativeExpressADView nativeExpressADView;

    /**
     * Can be called repeatedly to swap the ad. It does not post to the UI thread, and it needs
     * Init to have run first so that APPID, POSID and the container are set.
     */
    public static void RefreshNatvieExpressAd()
    {
            nativeExpressAD = new NativeExpressAD(UnityPlayer.currentActivity, getMyADSize(), APPID, POSID, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    Log.i(TAG, "onADLoaded: " + adList.size());
                    // Destroying the old view before adding the new one keeps only one ad view
                    // alive at a time.
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }
                    // Falls back to searching the activity's whole view tree for the same id.
                    if (container == null) {
                        container = UnityPlayer.currentActivity.findViewById(R.id.express_ad_container);
                    }

                    if (container == null) {
                        Log.i(TAG, "container is null -------------------------------");
                    }

                    // Re-shows the container after HideNativeExpressAd, then empties it so the new
                    // ad becomes its only child.
                    if (container.getVisibility() != View.VISIBLE) {
                        container.setVisibility(View.VISIBLE);
                    }

                    if (container.getChildCount() > 0) {
                        container.removeAllViews();
                    }
                    // Only the first view is used; loadAD(1) below requests a single ad, so the
                    // list is expected to hold exactly that one.
                    nativeExpressADView = adList.get(0);
                    Log.i(TAG, "onADLoaded, video info: " + getAdInfo(nativeExpressADView));

                    // Only video ads get the media listener, which logs playback state.
                    if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                        nativeExpressADView.setMediaListener(mediaListener);
                    }
                    container.addView(nativeExpressADView);
                    // render() comes after addView, and its result arrives in onRenderSuccess or
                    // onRenderFail.
                    nativeExpressADView.render();
                }

                @Override
                public void onRenderFail(NativeExpressADView adView) {
                    Log.i(TAG, "onRenderFail");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                    Log.i(TAG, "onRenderSuccess");
                }

                @Override
                public void onADExposure(NativeExpressADView adView) {
                    Log.i(TAG, "onADExposure");
                }

                @Override
                public void onADClicked(NativeExpressADView adView) {
                    Log.i(TAG, "onADClicked");
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    Log.i(TAG, "onADClosed");



                }
                @Override
                public void onADLeftApplication(NativeExpressADView adView) {
                    Log.i(TAG, "onADLeftApplication");


                }
                @Override
                public void onADOpenOverlay(NativeExpressADView adView) {
                    Log.i(TAG, "onADOpenOverlay");
                }
                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {
                    Log.i(TAG, "onADCloseOverlay");
                }

                @Override
                public void onNoAD(AdError error) {
                    Log.i(TAG, "onNoAD");
                }
            });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)// WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(false) // 自动播放时不静音
                .build());
            // Requests one ad, which matches the adList.get(0) in onADLoaded.
            nativeExpressAD.loadAD(1);
    }


    /**
     * One instance is shared by every video ad view; the init, start, pause and complete messages
     * include getVideoInfo output for the view that fired them.
     */
    private static NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));


        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
        }
    };


    /**
     * Hides without destroying, so nativeExpressADView stays alive until the next load destroys
     * it; if Init's runnable has not yet set container, this does nothing.
     */
    public static void HideNativeExpressAd()
    {


        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {

                Log.i(TAG, "隐藏广告开始----------------");
                if(container!=null)
                {
                    container.setVisibility(View.GONE);
                    Log.i(TAG, "隐藏广告结束----------------");
                }
            }
        });
    }

}
