// Robolectric shadow standing in for the game's C++ side of FireBaseBridge's native methods.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FireBaseBridge.class)
public class ShadowFireBaseBridge {

    @Implementation
    protected static void gotIcons(String[] urls, byte[][] bytes, boolean[] isNews) {
        NativeCalls.receive("gotIcons", urls, bytes, isNews);
    }

    @Implementation
    protected static void gotAlerts(String[] urls, String[] messages, boolean[] isNews) {
        NativeCalls.receive("gotAlerts", urls, messages, isNews);
    }

    @Implementation
    protected static void gotStringValue(String value, String logName) {
        NativeCalls.receive("gotStringValue", value, logName);
    }

    @Implementation
    protected static void clickHouseAlertUrl(boolean isClicked) {
        NativeCalls.receive("clickHouseAlertUrl", isClicked);
    }
}
