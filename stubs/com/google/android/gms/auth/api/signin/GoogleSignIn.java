/*
 * Plain stand-in for Google Play services' sign-in entry point (not served by any registry here).
 * The last signed-in account is kept in the app's private preferences, so it outlives a launch;
 * nobody is signed in at first.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {

    private static final String ACCOUNT = "account";

    private GoogleSignIn() {
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        String name = store.getString(ACCOUNT, null);
        if (name == null) {
            return null;
        }
        return new GoogleSignInAccount(
                store.getStringSet(GoogleSignInClient.EXTRA_SCOPES, Collections.emptySet()));
    }

    public static boolean hasPermissions(GoogleSignInAccount account, String... scopes) {
        return account != null && account.scopes.containsAll(Arrays.asList(scopes));
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The account named in the sign-in screen's answer, kept as the last signed-in account. Fails
     * when the answer names none, as on a cancel.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            // A cancel fails with IllegalStateException here; Play services fails the task with an
            // ApiException carrying a status code.
            return new Task<>(null, new IllegalStateException("Sign-in cancelled"));
        }
        String[] granted = data.getStringArrayExtra(GoogleSignInClient.EXTRA_SCOPES);
        Set<String> scopes = new HashSet<>();
        if (granted != null) {
            scopes.addAll(Arrays.asList(granted));
        }
        store(ActivityThread.currentApplication()).edit()
                .putString(ACCOUNT, name)
                .putStringSet(GoogleSignInClient.EXTRA_SCOPES, scopes)
                .apply();
        return new Task<>(new GoogleSignInAccount(scopes), null);
    }
}
