// Stand-in for Firebase Cloud Messaging (needs Google Play services and Google's servers): no push arrives.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Auto-init has nothing to start here. */
    public void setAutoInitEnabled(boolean enabled) {
    }
}
