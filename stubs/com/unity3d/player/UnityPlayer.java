package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's UnityPlayer, which the Unity engine brings at run time; it is not
 * rebuilt here and is left out of the jar. UnitySendMessage only logs what the game object
 * would receive, under the tag "UnityPlayer".
 */
public class UnityPlayer
{
	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i("UnityPlayer", gameObject + "." + methodName + "(" + message + ")");
	}
}
