// Stand-in for the Cocos2d-x engine's script bridge; the engine and the game's scripts are not
// part of this project.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs the script; Cocos2d-x's real bridge evaluates it in the engine.
     */
    public static void evalString(String script) {
        Log.d("Cocos2dx", "evalString " + script);
    }
}
