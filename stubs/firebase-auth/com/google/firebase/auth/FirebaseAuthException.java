/*
 * Stand-in for com.google.firebase:firebase-auth (Google Maven, not on Maven Central), with only the
 * members LoginActivity uses. There is no Firebase project behind this build, so sign-in always
 * fails with ERROR_OPERATION_NOT_ALLOWED and LoginActivity shows its error dialog.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
