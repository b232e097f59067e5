// Stand-in for Unity's UnityPlayer (the engine is not rebuilt): it holds the activity the plug-in
// draws over and logs each message sent to a Unity GameObject under the tag "UnityPlayer".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
    }
}
