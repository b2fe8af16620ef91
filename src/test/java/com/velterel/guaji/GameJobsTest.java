package com.velterel.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.entity.UserInfo;
import com.velterel.guaji.util.JNI;
import com.velterel.guaji.util.SDK;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * Role JSON left without its closing brace; each test appends its own fields, such as reason
     * or price, and then the brace.
     */
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"勇者\",\"level\":12,\"zoneId\":3,"
            + "\"zoneName\":\"一区\",\"vipLevel\":2,\"diamond\":500,\"roleCTime\":\"1700000000\"";

    private AppActivity activity;

    @Before
    public void startGame() {
        // SDK's fields are static and survive earlier tests, so the token is cleared before the
        // activity starts; loginBuildsTheToken expects it empty.
        SDK._loginToken = "";
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs every post that falls due; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the dialog's button and checks that the process is ended without ending the JVM. */
    private void assertButtonEndsProcess(AlertDialog dialog) {
        // Allows everything except exit, which throws instead, so a System.exit from the click
        // ends neither the test nor the JVM and its status can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Both must already hold when exit threw, since nothing after the exit call ran: the click
        // must finish the activity and kill the process first.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void splashRunsOutThenStartsTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started at creation; the hand-on waits for the splash's 1000 ms delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        AppActivity game = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        assertSame(game, SDK._mainActivity);
    }

    @Test
    public void startSetsTheActivityAndInitsTheSdk() {
        assertSame(activity, SDK._mainActivity);
        assertNotNull(SDK._clipboardManager);
        assertTrue(log("DataSdk").contains("init YOUR_PRODUCT_CODE"));
        assertNotNull(DataSdk.getInstance().getLoginNotifier());
    }

    @Test
    public void loginBuildsTheToken() throws Exception {
        assertEquals("", JNI.getLoginToken());
        JNI.login();
        Matcher signIn = Pattern.compile("login uid=(\\S+) token=(\\S+)").matcher(log("DataSdk"));
        assertTrue(signIn.find());
        JSONObject token = new JSONObject(JNI.getLoginToken());
        assertEquals(String.valueOf(Extend.getInstance().getChannelType()), token.getString("channelId"));
        assertEquals(signIn.group(1), token.getString("userId"));
        assertEquals(signIn.group(2), token.getString("token"));
    }

    @Test
    public void repeatLoginAndSwitchAccountTellTheScripts() {
        String script = "evalString PlatformManager.getInstance().switchAccount()\n";
        JNI.login();
        String first = JNI.getLoginToken();
        JNI.login();
        // Each login makes a new uid and token, but only the repeat login leads to a script call.
        assertFalse(first.equals(JNI.getLoginToken()));
        assertTrue(JNI.getLoginToken().contains("\"userId\":\"uid"));
        // The script call is delayed 50 ms: at 49 ms the bridge has logged nothing, and at 50 ms
        // it has logged exactly one line.
        idle(49);
        assertEquals("", log("Cocos2dx"));
        idle(1);
        assertEquals(script, log("Cocos2dx"));

        // The SDK's own account switch takes the same delayed route and replaces the token with
        // the new user's.
        DataSdk.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        idle(50);
        assertEquals(script + script, log("Cocos2dx"));
        assertEquals("{\"channelId\":\"3\",\"userId\":\"u2\",\"token\":\"t2\"}", JNI.getLoginToken());
    }

    @Test
    public void roleIsReportedOnlyForTheThreeReasons() {
        // Only these three reasons are reported, with createRole and levelUp set from the reason;
        // logout and the role holding only roleId produce no report.
        JNI.setUserInfo(ROLE + ",\"reason\":\"createrole\"}");
        JNI.setUserInfo(ROLE + ",\"reason\":\"levelup\"}");
        JNI.setUserInfo(ROLE + ",\"reason\":\"enterServer\"}");
        JNI.setUserInfo(ROLE + ",\"reason\":\"logout\"}");
        JNI.setUserInfo("{\"roleId\":\"r1\",\"reason\":\"createrole\"}");
        // Deletes every log line not starting with setGameRoleInfo, leaving one line per report.
        String reports = log("DataSdk").replaceAll("(?m)^(?!setGameRoleInfo).*\n", "");
        String[] lines = reports.split("\n");
        assertEquals(3, lines.length);
        assertTrue(lines[0].contains("ServerID=3, ServerName=一区, GameRoleName=勇者, GameRoleID=r1, "
                + "GameBalance=500, VipLevel=2, GameRoleLevel=12, PartyName=无帮派, RoleCreateTime=1700000000"));
        assertTrue(lines[0].endsWith("createRole=true levelUp=false"));
        assertTrue(lines[1].endsWith("createRole=false levelUp=true"));
        assertTrue(lines[2].endsWith("createRole=false levelUp=false"));
    }

    @Test
    public void payHandsTheOrderAndIsAnsweredUnpaid() {
        // The first order maps price 600 to Amount 600 unchanged, maps orderId to both CpOrderID
        // and ExtrasParams, and sets Count to 1; the second, lacking orderId, never reaches
        // Payment, so one pay line is logged.
        JNI.pay(ROLE + ",\"price\":600,\"orderId\":\"o9\",\"productName\":\"钻石\",\"productId\":\"p1\"}");
        JNI.pay(ROLE + ",\"price\":600,\"productName\":\"钻石\",\"productId\":\"p1\"}");
        String pays = log("DataSdk").replaceAll("(?m)^(?!pay ).*\n", "");
        assertEquals("pay {CpOrderID=o9, GoodsName=钻石, Count=1, Amount=600, GoodsID=p1, ExtrasParams=o9}",
                pays.substring(0, pays.indexOf(" role ")));
        assertTrue(pays.endsWith(": unpaid\n"));
        assertEquals(1, pays.split("\n").length);
    }

    @Test
    public void backKeyShowsTheFallbackPromptWhichEndsTheProcess() {
        JNI.onBackKeyClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出游戏", shadowOf(dialog).getTitle());
        assertButtonEndsProcess(dialog);
    }

    @Test
    public void closeGamePromptHandsTheExitToTheSdk() {
        JNI.closeGame();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("关闭游戏", shadowOf(prompt).getTitle());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        AlertDialog fallback = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(fallback).getTitle());
        assertTrue(fallback.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logoutShowsAPromptThatOnlyEndsTheProcess() {
        // A sign-out from the SDK's menu shows a dialog that can't be cancelled, so its
        // process-ending button is the only way on.
        DataSdk.getInstance().getLogoutNotifier().onSuccess();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertButtonEndsProcess(dialog);
    }

    @Test
    public void deviceIdComesFromTheSettings() {
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", JNI.getDeviceId());
    }

    @Test
    public void clipboardGivesTheFirstItemsTextOrEmpty() {
        // With no clip the result is the empty string, not null; otherwise it is the first item's
        // text.
        assertEquals("", JNI.getClipboardString());
        SDK._clipboardManager.setPrimaryClip(ClipData.newPlainText("code", "GIFT-42"));
        assertEquals("GIFT-42", JNI.getClipboardString());
    }

    @Test
    public void timeIsFourteenDigitsOfLocalTime() throws Exception {
        String time = SDK.getTime();
        // yyyyMMddHHmmss in the default time zone, so parsing it back must land within 2 s of now.
        assertTrue(time.matches("\\d{14}"));
        long parsed = new SimpleDateFormat("yyyyMMddHHmmss").parse(time).getTime();
        assertTrue(Math.abs(new Date().getTime() - parsed) < 2000);
    }
}
