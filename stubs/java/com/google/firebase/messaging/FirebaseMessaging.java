// Stand-in for Firebase Cloud Messaging (needs Google Play services and Google's servers): no push arrives.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
