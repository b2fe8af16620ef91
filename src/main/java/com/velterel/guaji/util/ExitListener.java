/*
 * Exit callbacks from the SDK: onSDKExit quits the game at once, while onNoExiterProvide posts
 * ExitFallbackRunnable to the main activity's UI thread.
 */
package com.velterel.guaji.util;

import android.util.Log;

import com.datasdk.notifier.ExitNotifier;

class ExitListener implements ExitNotifier {
    @Override
    public void onSDKExit() {
        //直接退出游戏
        Log.d("DataSdk", "onSDKExit");
        SDK.exitGame();
    }

    @Override
    public void onNoExiterProvide() {
        Log.d("DataSdk", "onNoExiterProvide");
        SDK._mainActivity.runOnUiThread(new ExitFallbackRunnable(this));
    }
}
