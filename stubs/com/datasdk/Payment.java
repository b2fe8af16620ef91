// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

/** No billing here: every order is answered unpaid. */
public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.d("DataSdk", "pay " + order + " role " + role + ": unpaid");
        DataSdk.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "-1");
    }
}
