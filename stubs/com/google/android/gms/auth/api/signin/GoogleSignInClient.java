/*
 * Plain stand-in for Google Play services' sign-in client (not served by any registry here). The
 * interactive sign-in screen is the host's: it answers the intent of a() with data that names the
 * account under AccountManager.KEY_ACCOUNT_NAME and may hand back the granted scopes under
 * "scopes".
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    static final String EXTRA_SCOPES = "scopes";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** Silent sign-in: succeeds only for an account that signed in before. */
    public Task<GoogleSignInAccount> b() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            return new Task<>(null, new IllegalStateException("Sign-in required"));
        }
        return new Task<>(account, null);
    }

    /** The intent of the interactive sign-in screen, asking for the options' scopes. */
    public Intent a() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(EXTRA_SCOPES, options.b());
    }
}
