// Robolectric shadow standing in for the game's C++ side of AdmobRewardBridge's native methods.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdmobRewardBridge.class)
public class ShadowAdmobRewardBridge {

    @Implementation
    protected static void didClose(boolean isCompleted) {
        NativeCalls.receive("didClose", isCompleted);
    }

    @Implementation
    protected static void didStart() {
        NativeCalls.receive("didStart");
    }
}
