/*
 * Keeps only the provider id and a copy of the scopes, and newBuilder takes any id here without
 * the empty-id check Firebase makes.
 */
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase's OAuth provider (Apple, Twitter; Firebase is not served): the provider id and the scopes asked for. */
public final class OAuthProvider extends FederatedAuthProvider {
    private final String providerId;
    private final List<String> scopes;

    private OAuthProvider(String providerId, List<String> scopes) {
        this.providerId = providerId;
        this.scopes = scopes;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    List<String> getScopes() {
        return scopes;
    }

    public static final class Builder {
        private final String providerId;
        private final List<String> scopes = new ArrayList<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, new ArrayList<>(scopes));
        }
    }
}
