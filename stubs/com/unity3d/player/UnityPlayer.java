// Stand-in (stubs/) for the Unity engine's UnityPlayer: no engine runs here, so a message to the
// game is printed as one line, "GameObject.Method(message)", which is what the game would hear.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println(gameObject + "." + method + "(" + message + ")");
    }
}
