/*
 * Game screen: after Activity's own setup, it hands itself to SDK.onCreate, which the tests show
 * records it and starts the channel SDK.
 */
package com.velterel.guaji;

import android.app.Activity;
import android.os.Bundle;

import com.velterel.guaji.util.SDK;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first SDK call, on the main thread, so that SDK's Handler binds to its Looper.
        SDK.onCreate(this);
    }
}
