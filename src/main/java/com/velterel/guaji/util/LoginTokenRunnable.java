/*
 * Only calls JNI.switchAccount, wrapped so that it can be posted and run later.
 */
package com.velterel.guaji.util;

class LoginTokenRunnable implements Runnable {
    @Override
    public void run() {
        JNI.switchAccount();
    }
}
