/*
 * Stand-in for com.google.firebase:firebase-auth (Google Maven, not on Maven Central), with only the
 * members LoginActivity uses. There is no Firebase project behind this build, so sign-in always
 * fails with ERROR_OPERATION_NOT_ALLOWED and LoginActivity shows its error dialog.
 */
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
