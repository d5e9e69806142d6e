// Stand-in for the Unity engine's player: a plain view; messages to the engine are only logged.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Activity activity) {
        super(activity);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Real Unity queues the message for a method on the named GameObject; here nothing is
        // delivered, so only this log line is observable.
        Log.v("Unity", gameObject + "." + method + ": " + message);
    }
}
