/*
 * Plain stand-in for Google Play services' signed-in account (not served by any registry here).
 */
package com.google.android.gms.auth.api.signin;

import java.util.Set;

public class GoogleSignInAccount {

    /**
     * Only scopes are kept; the real account also holds email and id.
     */
    final Set<String> scopes;

    GoogleSignInAccount(Set<String> scopes) {
        this.scopes = scopes;
    }
}
