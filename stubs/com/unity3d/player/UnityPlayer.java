// Stand-in for Unity, which sets currentActivity before it calls a plug-in.
package com.unity3d.player;

import android.app.Activity;

/**
 * Only currentActivity is kept, unlike Unity's class, which also has methods such as
 * UnitySendMessage.
 */
public class UnityPlayer {
	public static Activity currentActivity;
}
