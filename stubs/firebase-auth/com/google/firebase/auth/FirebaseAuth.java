/*
 * Stand-in for com.google.firebase:firebase-auth (FirebaseAuth), which is not on Maven Central.
 * Only the members the app uses are here. No Firebase sign-in exists in this build, so there is
 * never a signed-in Firebase user and signOut has nothing to end.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
