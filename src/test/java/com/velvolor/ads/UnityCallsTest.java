/*
 * Drives the plug-in's static entry points under Robolectric the way Unity calls them, against the
 * ad SDK classes here, which need no network, call their listeners synchronously and fail a load
 * only when an id is empty. Each test runs init first, which attaches the overlay containers to
 * the activity made in setUp, then calls GDTAds, NativeExpressActivity or UnifiedBanner and checks
 * the result. Messages to Unity are read back from the UnityPlayer log tag, the plug-in's own log
 * lines from the Unity tag, and overlays from the activity's view tree.
 */
package com.velvolor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.hkey.bus.success.R;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Calls the plug-in as Unity does, one job a test, and reads what reached "GadSDK". */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // UnityPlayer.currentActivity is the activity the plug-in draws over, so it is set before
        // any GDTAds call.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // interstitialAdV2 and haveInterstitialAdV2 are static, so they carry over from one test
        // to the next; clearing both keeps the V2 tests from seeing an ad loaded earlier. The
        // field is read through reflection with a null target because it is static and not
        // reachable directly.
        Field interstitialAdV2 = GDTAds.class.getDeclaredField("interstitialAdV2");
        interstitialAdV2.setAccessible(true);
        interstitialAdV2.set(null, null);
        GDTAds.haveInterstitialAdV2 = false;
    }

    /**
     * Only the interstitial, V2 interstitial and reward ids vary, and the others stay non-empty,
     * so passing "" for one of these three is what makes that ad's load fail.
     */
    private static void init(String interstitialId, String interstitialIdV2, String rewardId) {
        GDTAds.InitGDT("app", "b1", "b2", interstitialId, interstitialIdV2, rewardId, "s1", "n1");
    }

    /**
     * Returns the UnityPlayer-tagged lines in log order with the GadSDK.GDT2Unity prefix removed,
     * so "GadSDK.GDT2Unity: X" becomes "X"; ShadowLog keeps every line since the last clear.
     */
    private static List<String> received() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            messages.add(item.msg.replace("GadSDK.GDT2Unity: ", ""));
        }
        return messages;
    }

    /**
     * True only if a line under the Unity tag equals the message exactly; these are the plug-in's
     * own log lines, not messages sent to Unity.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initAttachesBothOverlays() {
        init("i1", "i2", "r1");
        assertNotNull(activity.findViewById(R.id.express_ad_container));
        assertNotNull(activity.findViewById(R.id.banner_container));
    }

    @Test
    public void showInterstitialLoadsThenShows() {
        init("i1", "i2", "r1");
        GDTAds.ShowInterstitialAD();
        assertTrue(received().containsAll(List.of("InterstitialADListener#onADReceive",
                "InterstitialADListener#onADOpened", "InterstitialADListener#onADExposure")));

        // Without clearing, the log still holds the first round's lines, and the exact-list check
        // below would see them too.
        ShadowLog.clear();
        init("", "i2", "r1");
        GDTAds.ShowInterstitialAD();
        // With an empty interstitial id the load calls onNoAD, and show does nothing because
        // nothing loaded, so onNoAD is the only message.
        assertEquals(List.of("InterstitialADListener#onNoAD"), received());
    }

    @Test
    public void rewardVideoPlaysOnLoad() {
        init("i1", "i2", "r1");
        GDTAds.LoadRewardVideoAd();
        List<String> messages = received();
        // The SDK's showAD plays only after a successful load and runs show, reward and close at
        // once, so the load message precedes the show message in the log.
        assertTrue(messages.indexOf("RewardVideoADListener#onVideoADLoad") < messages.indexOf("RewardVideoADListener#onVideoADShow"));
        assertTrue(messages.contains("RewardVideoADListener#onVideoReward"));

        ShadowLog.clear();
        init("i1", "i2", "");
        GDTAds.LoadRewardVideoAd();
        // An empty reward id makes the load report onError, which reaches Unity as onVideoError,
        // and nothing is shown.
        assertEquals(List.of("RewardVideoADListener#onVideoError"), received());
    }

    @Test
    public void interstitialV2LoadsThenShowsOnRequest() {
        init("i1", "i2", "r1");
        GDTAds.LoadInterstitialAdV2();
        assertTrue(GDTAds.haveInterstitialAdV2);
        // Loading alone sets the flag but does not open the ad; only ShowInterstitialAdV2 does.
        assertFalse(logged("----------onADOpened"));
        GDTAds.ShowInterstitialAdV2();
        assertTrue(logged("----------onADOpened"));
    }

    @Test
    public void interstitialV2WithoutIdIsNeverReady() {
        init("i1", "", "r1");
        // The flag is set true first, so the assertion proves that a failed load clears it rather
        // than leaving its initial false.
        GDTAds.haveInterstitialAdV2 = true;
        GDTAds.LoadInterstitialAdV2();
        assertFalse(GDTAds.haveInterstitialAdV2);
    }

    @Test
    public void loadAndShowInterstitialV2ShowsOnReceive() {
        init("i1", "i2", "r1");
        // Receive fires synchronously inside the load, so the ad is already open when the call
        // returns.
        GDTAds.LoadAndShowInterstitialAdV2();
        assertTrue(GDTAds.haveInterstitialAdV2);
        assertTrue(logged("----------onADOpened"));
    }

    @Test
    public void nativeExpressAdRefreshesAndHides() {
        init("i1", "i2", "r1");
        ViewGroup container = activity.findViewById(R.id.express_ad_container);
        NativeExpressActivity.RefreshNatvieExpressAd();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);

        NativeExpressActivity.HideNativeExpressAd();
        assertEquals(View.GONE, container.getVisibility());

        // A second refresh after hiding shows the container again with one child, so the old ad
        // view is replaced rather than added to.
        NativeExpressActivity.RefreshNatvieExpressAd();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerRefreshesAndHides() {
        init("i1", "i2", "r1");
        ViewGroup container = activity.findViewById(R.id.banner_container);
        UnifiedBanner.RefreshBanner();
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof UnifiedBannerView);
        // The banner fills the display width at a 6.4:1 ratio. For example, a 640 px wide display
        // gives a banner 640 wide and round(100.0) = 100 high.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(width, banner.getLayoutParams().width);
        assertEquals(Math.round(width / 6.4f), banner.getLayoutParams().height);

        UnifiedBanner.HideBanner();
        assertEquals(View.GONE, container.getVisibility());

        UnifiedBanner.RefreshBanner();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }
}
