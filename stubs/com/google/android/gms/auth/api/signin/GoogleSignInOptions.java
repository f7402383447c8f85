package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Sign-In's options (play-services-auth is not served): whether an id token is asked for, and for
 * which server client id, and whether the email is asked for.
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    /*
     * The R8 names that app.factory2.ScreenProviderFactory's inlined Builder (requestIdToken, requestEmail, build)
     * reads: E the default options, G the email scope, H openid, I and J the games scopes; u the scopes, v the
     * account, x / y the server auth code flags, z the server client id, A the hosted domain, B the extensions, C the
     * log session id; L maps the extensions.
     */
    public static final GoogleSignInOptions E = DEFAULT_SIGN_IN;
    public static final Scope G = new Scope("email");
    public static final Scope H = new Scope("openid");
    public static final Scope I = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope J = new Scope("https://www.googleapis.com/auth/games");
    public ArrayList<Scope> u = new ArrayList<>();
    public Account v;
    public boolean x;
    public boolean y;
    public String z;
    public String A;
    public ArrayList<pf.a_2> B = new ArrayList<>();
    public String C;

    private final String serverClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(String serverClientId, boolean emailRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
    }

    /** The options as the inlined Builder's build() makes them: the email is asked for when its scope is among the scopes. */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested,
            boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, Map<Integer, pf.a_2> extensions, String logSessionId) {
        this(idTokenRequested ? serverClientId : null, scopes.contains(G));
        this.u = scopes;
        this.v = account;
        this.x = serverAuthCodeRequested;
        this.y = forceCodeForRefreshToken;
        this.z = serverClientId;
        this.A = hostedDomain;
        this.B = new ArrayList<>(extensions.values());
        this.C = logSessionId;
    }

    public static Map<Integer, pf.a_2> L(List<pf.a_2> extensions) {
        Map<Integer, pf.a_2> byIndex = new HashMap<>();
        if (extensions != null) {
            for (int i = 0; i < extensions.size(); i++) {
                byIndex.put(i, extensions.get(i));
            }
        }
        return byIndex;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isIdTokenRequested() {
        return serverClientId != null;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.emailRequested = options.emailRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested);
        }
    }
}
