// Stand-in for the Cocos2d-x engine's activity: a plain Activity with no GL view, whose
// runOnGLThread runs the work at once, as the engine's GL thread would run it later.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(final Runnable runnable) {
        runnable.run();
    }
}
