// Stand-in for Firebase Cloud Messaging (needs Google Play services and Google's servers): no push arrives.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Sets auto-init, under the name that the app calls. */
    public void A(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
