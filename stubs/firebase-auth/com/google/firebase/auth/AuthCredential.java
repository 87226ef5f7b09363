/*
 * Stand-in for com.google.firebase:firebase-auth (Google Maven, not on Maven Central), with only the
 * members LoginActivity uses. There is no Firebase project behind this build, so sign-in always
 * fails with ERROR_OPERATION_NOT_ALLOWED and LoginActivity shows its error dialog.
 */
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }

    String getToken() {
        return token;
    }
}
