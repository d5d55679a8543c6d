/*
 * Plain stand-in for Google Play Games' entry point (not served by any registry here).
 */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {

    private Games() {
    }

    /** The leaderboards client of a signed-in account; throws when nobody is signed in. */
    public static LeaderboardsClient a(Activity activity, GoogleSignInAccount account) {
        if (account == null) {
            throw new IllegalStateException("Not signed in");
        }
        return new LeaderboardsClient(activity);
    }
}
