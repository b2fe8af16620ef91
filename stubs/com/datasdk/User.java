// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();

    private int signIns;

    public static User getInstance() {
        return INSTANCE;
    }

    /** Signs in at once, with a new uid and token for each sign-in. */
    public void login(Activity activity) {
        signIns++;
        UserInfo userInfo = new UserInfo("uid" + signIns, UUID.randomUUID().toString());
        Log.d("DataSdk", "login uid=" + userInfo.getUID() + " token=" + userInfo.getToken());
        DataSdk.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean createRole, boolean levelUp) {
        Log.d("DataSdk", "setGameRoleInfo " + role + " createRole=" + createRole + " levelUp=" + levelUp);
    }
}
