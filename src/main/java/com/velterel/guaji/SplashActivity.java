/*
 * Shows a splash screen on a black background; when the splash stops it starts AppActivity and
 * finishes itself, so Back cannot return here.
 */
package com.velterel.guaji;

import android.content.Intent;
import android.graphics.Color;

import com.datasdk.DataSdkSplashActivity;

public class SplashActivity extends DataSdkSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        finish();
    }

}
