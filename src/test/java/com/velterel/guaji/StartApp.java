/*
 * A run-through rather than a check. It starts the splash and lets its 1 s delay pass, then opens
 * AppActivity from the intent the splash started. It then logs in, reports a role entering the
 * server, pays, and logs in again, printing each result.
 */
package com.velterel.guaji;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velterel.guaji.util.JNI;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a phone does, then does what the game's scripts do through JNI. Run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing());
        AppActivity game = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        System.out.println("AppActivity up: " + game.getLocalClassName());

        JNI.login();
        System.out.println("login token: " + JNI.getLoginToken());
        String role = "{\"roleId\":\"r1\",\"roleName\":\"勇者\",\"level\":12,\"zoneId\":3,\"zoneName\":\"一区\","
                + "\"vipLevel\":2,\"diamond\":500,\"roleCTime\":\"1700000000\"";
        JNI.setUserInfo(role + ",\"reason\":\"enterServer\"}");
        JNI.pay(role + ",\"price\":6,\"orderId\":\"order1\",\"productName\":\"钻石\",\"productId\":\"p6\"}");
        JNI.login();
        // The repeat login's script call is posted with a 50 ms delay, so the clock is moved that
        // far for it to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        System.out.println("login token after the repeat login: " + JNI.getLoginToken());
    }
}
