package com.velvolor.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hkey.bus.success.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part, which can't be had here: loads the plug-in over an activity, calls InitGDT
 * with the eight ids of -Dids and then each Class.Method of -Dcalls, as Unity's
 * AndroidJavaClass.CallStatic does, and prints what the overlays hold.
 * mvn -q test -Dtest=UnityExample -Dids=app,b1,b2,i1,i2,r1,s1,n1 -Dcalls=GDTAds.ShowInterstitialAD
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws Exception {
        // This prints the messages sent to Unity and the plug-in's log as the calls run.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // The limit -1 keeps empty ids at the end. For example, "app,b1,b2,i1,i2,r1,s1," still
        // gives eight parts. Without it, trailing empties are dropped and ids[7] would throw.
        String[] ids = System.getProperty("ids", "app,b1,b2,i1,i2,r1,s1,n1").split(",", -1);
        GDTAds.InitGDT(ids[0], ids[1], ids[2], ids[3], ids[4], ids[5], ids[6], ids[7]);
        // With no -Dcalls this yields one empty entry, which the check below skips.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (!call.isEmpty()) {
                String[] classAndMethod = call.split("\\.");
                System.out.println("> " + call);
                // Each method must be public, static and take no arguments, as Unity's CallStatic
                // calls it here.
                Class.forName("com.velvolor.ads." + classAndMethod[0]).getMethod(classAndMethod[1]).invoke(null);
            }
        }
        // This runs anything posted to the main thread before the overlays are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("haveInterstitialAdV2: " + GDTAds.haveInterstitialAdV2);
        print(activity, "express_ad_container", R.id.express_ad_container);
        print(activity, "banner_container", R.id.banner_container);
    }

    private static void print(Activity activity, String name, int id) {
        ViewGroup container = activity.findViewById(id);
        System.out.println(name + ": " + (container.getVisibility() == View.VISIBLE ? "visible" : "gone"));
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            System.out.println("  " + child.getClass().getSimpleName() + " " + child.getWidth() + " x " + child.getHeight());
        }
    }
}
