/*
 * Plain stand-in for Google Play services' sign-in options (not served by any registry here).
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** The options the game signs in with: access to the games services. */
    public static final GoogleSignInOptions g = new GoogleSignInOptions("games_lite");

    private final String[] scopes;

    GoogleSignInOptions(String... scopes) {
        this.scopes = scopes;
    }

    /** The scopes these options ask for. */
    public String[] b() {
        return scopes.clone();
    }
}
