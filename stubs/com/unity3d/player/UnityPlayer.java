package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Unity engine's player: each message sent to the game is printed on one line
// and kept in messages for tests to read.
public class UnityPlayer {
    public static final List<String> messages = new ArrayList<>();

    /**
     * Only recorded here; Unity delivers it to a GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + ": " + message;
        System.out.println(line);
        messages.add(line);
    }
}
