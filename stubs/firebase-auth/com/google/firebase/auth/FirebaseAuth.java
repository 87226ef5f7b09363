/*
 * Stand-in for com.google.firebase:firebase-auth (Google Maven, not on Maven Central), with only the
 * members LoginActivity uses. There is no Firebase project behind this build, so sign-in always
 * fails with ERROR_OPERATION_NOT_ALLOWED and LoginActivity shows its error dialog.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Needs no initialized FirebaseApp here, unlike Firebase, which throws then.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Nobody is ever signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Sign-in with " + credential.getProvider() + " is not available in this build"));
    }

    public void signOut() {
    }
}
