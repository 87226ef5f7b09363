/*
 * Stand-in for com.google.firebase:firebase-auth (Google Maven, not on Maven Central), with only the
 * members LoginActivity uses. There is no Firebase project behind this build, so sign-in always
 * fails with ERROR_OPERATION_NOT_ALLOWED and LoginActivity shows its error dialog.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Keeps only one token, where the library keeps both.
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
