/*
 * Sign-in provider constants that each hold a domain-style id such as "apple.com", with a
 * companion that maps an id string back to its constant.
 */
package art.splashy.splashy.data.models.helper;

public enum AuthProviderType {
    GOOGLE("google.com"),
    APPLE("apple.com"),
    FACEBOOK("facebook.com"),
    TWITTER("twitter.com");

    public static final Companion Companion = new Companion();
    private final String id;

    AuthProviderType(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    /**
     * Holds the reverse lookup and is reached only through the static Companion field, since its
     * constructor is private.
     */
    public static final class Companion {
        private Companion() {
        }

        // Unknown provider ids fall back to GOOGLE
        public final AuthProviderType getTypeFromId(String id) {
            // GOOGLE has no check of its own, so "google.com" reaches the last branch like any
            // unmatched id; a null id throws NullPointerException here because equals is called on
            // it.
            if (id.equals(TWITTER.getId())) {
                return TWITTER;
            } else if (id.equals(APPLE.getId())) {
                return APPLE;
            } else if (id.equals(FACEBOOK.getId())) {
                return FACEBOOK;
            } else {
                return GOOGLE;
            }
        }
    }
}
