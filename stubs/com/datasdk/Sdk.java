// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d("DataSdk", "init " + productCode);
        DataSdk.getInstance().getInitNotifier().onSuccess();
    }

    /** This channel has no exit dialog of its own, so the game is asked to provide one. */
    public void exit(Activity activity) {
        Log.d("DataSdk", "exit");
        DataSdk.getInstance().getExitNotifier().onNoExiterProvide();
    }
}
