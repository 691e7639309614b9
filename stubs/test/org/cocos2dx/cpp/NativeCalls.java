// Stands in for the game's C++ side: the shadows of the bridges' native methods hand it each call,
// and it prints and keeps the call as the game would get it.
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NativeCalls {
    public static final List<String> received = new ArrayList<>();

    static void receive(String method, Object... args) {
        String all = Arrays.deepToString(args);
        String call = method + "(" + all.substring(1, all.length() - 1) + ")";
        System.out.println("native " + call);
        received.add(call);
    }
}
