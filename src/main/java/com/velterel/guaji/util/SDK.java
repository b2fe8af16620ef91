/*
 * Keeps the static state that links the main activity to the data SDK, and carries requests both
 * ways. onCreate stores the activity and the clipboard service, then registers the notifiers and
 * initializes the SDK, so it must run before login, setUserInfo, pay, getDeviceId or exitGame,
 * each of which reads _mainActivity. Login and account-switch callbacks rebuild _loginToken as a
 * JSON string, and setUserInfo records the role creation time that a later pay call reuses. login,
 * setUserInfo and pay post their work to the UI thread; the last two parse a JSON string first.
 */
package com.velterel.guaji.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.Payment;
import com.datasdk.Sdk;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;
import com.datasdk.entity.UserInfo;
import com.datasdk.notifier.InitNotifier;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.PayNotifier;
import com.datasdk.notifier.SwitchAccountNotifier;
import com.velterel.guaji.AppActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SDK {
    /**
     * Set only by onCreate and null before it.
     */
    public static AppActivity _mainActivity = null;
    /**
     * Set by onCreate; JNI.getClipboardString checks it for null before use.
     */
    public static ClipboardManager _clipboardManager = null;
    /**
     * Empty until a login or account switch succeeds, then a JSON object string with channelId,
     * userId and token; login success tests its length to tell a first login from a repeat one.
     */
    public static String _loginToken = "";

    /**
     * Copied from roleCTime by each setUserInfo call that gets that far, and read by pay; empty if
     * pay runs first.
     */
    private static String _roleCreateTime = "";

    /**
     * Built when the class is initialized, so it binds to the Looper of the thread that first
     * touches SDK; that thread must have a Looper or construction throws.
     */
    private static Handler mHandler = new Handler();
    private static Runnable mRunnable = new LoginTokenRunnable();

    /**
     * The field must be assigned before initSDK, because init passes _mainActivity to the SDK.
     */
    public static void onCreate(AppActivity activity) {
        _mainActivity = activity;
        _clipboardManager = (ClipboardManager) _mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        SDK.initSDK();
    }

    public static void initSDK() {
        DataSdk.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String msg, String errCode) {
            }
        });

        DataSdk.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // On a repeat login LoginTokenRunnable is posted after 50 ms; the token is built
                // from the user of each login.
                if (_loginToken.length() != 0) {
                    // The test reads the token left by the previous login, before it is rebuilt
                    // below, so the first successful login in a process posts nothing.
                    mHandler.postDelayed(mRunnable, 50);
                }
                JSONObject token = new JSONObject();
                try {
                    // The channel type is stored as text, e.g. 3 becomes "3", giving
                    // {"channelId":"3","userId":...,"token":...}.
                    token.put("channelId", String.valueOf(Extend.getInstance().getChannelType()));
                    token.put("userId", userInfo.getUID());
                    token.put("token", userInfo.getToken());
                    // Assigned only after all three puts succeed; a JSONException keeps the
                    // previous token.
                    _loginToken = token.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailed(String msg, String errCode) {
            }
        });

        DataSdk.getInstance().setLogoutNotifier(new LogoutListener());

        DataSdk.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Builds _loginToken for the new account as a login does, then posts the same
                // runnable as a repeat login.
                JSONObject token = new JSONObject();
                try {
                    token.put("channelId", String.valueOf(Extend.getInstance().getChannelType()));
                    token.put("userId", userInfo.getUID());
                    token.put("token", userInfo.getToken());
                    _loginToken = token.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unlike the login path, this post has no condition, so it also runs when a
                // JSONException kept the old token.
                mHandler.postDelayed(mRunnable, 50);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailed(String msg, String errCode) {
            }
        });

        // 支付监听器
        DataSdk.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String platOrderId, String cpOrderId, String msg) {

            }

            @Override
            public void onCancel(String cpOrderID) {

            }

            @Override
            public void onFailed(String cpOrderID, String msg, String errCode) {

            }
        });

        // 退出监听器
        DataSdk.getInstance().setExitNotifier(new ExitListener());

        // Called last, after every notifier is set.
        Sdk.getInstance().init(_mainActivity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
    }


    /**
     * Finishes the main activity, then ends the current process; the exit and logout listeners in
     * this package call it.
     */
    static void exitGame() {
        _mainActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Safe to call from any thread only in the sense that the SDK call is posted to the UI thread;
     * a success is handled by the LoginNotifier set in initSDK.
     */
    public static void login() {
        _mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(_mainActivity);
            }
        });
    }

    /**
     * Every key read below is required; a missing or mistyped one throws a JSONException, which is
     * printed, and nothing reaches the SDK.
     */
    public static void setUserInfo(final String jsonString) {
        _mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(jsonString);

                    String role_id = json.getString("roleId");
                    String role_name = json.getString("roleName");
                    // level must be numeric and is sent as text, e.g. 12 becomes "12".
                    String role_level = String.valueOf(json.getInt("level"));
                    String s_id = json.getString("zoneId");
                    String s_name = json.getString("zoneName");
                    String vip = json.getString("vipLevel");
                    String diamond = json.getString("diamond");
                    // Stored before reason is read, so JSON that lacks only reason still updates
                    // the creation time that pay uses later.
                    _roleCreateTime = json.getString("roleCTime");
                    String types = json.getString("reason");

                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(s_id);
                    gameRoleInfo.setServerName(s_name);
                    gameRoleInfo.setGameRoleName(role_name);
                    gameRoleInfo.setGameRoleID(role_id);
                    gameRoleInfo.setGameBalance(diamond);
                    gameRoleInfo.setVipLevel(vip);
                    gameRoleInfo.setGameRoleLevel(role_level);
                    gameRoleInfo.setPartyName("无帮派");
                    gameRoleInfo.setRoleCreateTime(_roleCreateTime); // 创建角色时间
                    gameRoleInfo.setPartyId("");
                    gameRoleInfo.setGameRoleGender("");
                    gameRoleInfo.setGameRolePower("0");
                    gameRoleInfo.setPartyRoleId("");
                    gameRoleInfo.setPartyRoleName("");
                    gameRoleInfo.setProfessionId("0");
                    gameRoleInfo.setProfession("");
                    gameRoleInfo.setFriendlist("");

                    // reason selects the two flags: createrole gives (true, false), levelup
                    // (false, true), enterServer (false, false); any other value, including a
                    // different case, sends nothing.
                    if(types.equals("createrole"))
                    {
                        User.getInstance().setGameRoleInfo(_mainActivity, gameRoleInfo, true, false);// CREATE_ROLE
                    }
                    if(types.equals("levelup"))
                    {
                        User.getInstance().setGameRoleInfo(_mainActivity, gameRoleInfo, false, true);// LEVEL_UP
                    }
                    if(types.equals("enterServer")) {
                        User.getInstance().setGameRoleInfo(_mainActivity, gameRoleInfo, false, false);// ENTER_SERVER
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds the role and a one-item order from the JSON on the UI thread; a missing key throws a
     * JSONException, which is printed, and no payment starts.
     */
    public static void pay(final String jsonData) {
        _mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(jsonData);

                    int payMoney = json.getInt("price");
                    String role_id = json.getString("roleId");
                    String role_name = json.getString("roleName");
                    String role_level = String.valueOf(json.getInt("level"));
                    String s_id = json.getString("zoneId");
                    String s_name = json.getString("zoneName");
                    String vip = json.getString("vipLevel");
                    String diamond = json.getString("diamond");

                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(s_id);
                    gameRoleInfo.setServerName(s_name);
                    gameRoleInfo.setGameRoleName(role_name);
                    gameRoleInfo.setGameRoleID(role_id);
                    gameRoleInfo.setGameRoleLevel(role_level);
                    gameRoleInfo.setVipLevel(vip);
                    gameRoleInfo.setGameBalance(diamond);
                    gameRoleInfo.setRoleCreateTime(_roleCreateTime);
                    gameRoleInfo.setPartyName("无帮派");

                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderID(json.getString("orderId"));//游戏订单号
                    orderInfo.setGoodsName(json.getString("productName"));//商品名称
                    orderInfo.setCount(1);//购买商品数量
                    // The integer price goes straight into the amount, e.g. price 600 gives amount
                    // 600 for the single item.
                    orderInfo.setAmount(payMoney);//商品总价
                    orderInfo.setGoodsID(json.getString("productId"));//商品ID

                    // orderId is sent twice, as the game order ID and as the extras value.
                    orderInfo.setExtrasParams(json.getString("orderId"));
                    //透传参数

                    Payment.getInstance().pay(_mainActivity, orderInfo, gameRoleInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reads the ANDROID_ID key through Settings.System on the main activity's resolver, then logs
     * and returns it; the result is null if no value is found.
     */
    public static String getDeviceId() {
        String androidid = Settings.System.getString(_mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i("guaji","androidId" + androidid);
        return androidid;
    }

    /**
     * Formats the current time as 14 digits, from year through second on a 24-hour clock, in the
     * default time zone; each call makes its own formatter.
     */
    public static String getTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(date);
    }
}
