// Robolectric shadow standing in for the game's C++ side of AlertBridge's native method.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AlertBridge.class)
public class ShadowAlertBridge {

    @Implementation
    protected static void alertClosedCPP(int tag, int buttonIndex) {
        NativeCalls.receive("alertClosedCPP", tag, buttonIndex);
    }
}
