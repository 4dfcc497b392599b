package com.unity3d.player;

import android.app.Activity;

// Stand-in for the Unity engine's player activity: an Activity, nothing more.
public class UnityPlayerActivity extends Activity {
}
