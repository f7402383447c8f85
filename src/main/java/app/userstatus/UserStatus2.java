/*
 * Closed set of user status values. Changed wraps a SplashyUser and uses value equality on that
 * user; Empty is a single shared instance.
 */
package app.userstatus;

import art.splashy.splashy.data.models.firebase.SplashyUser;

import bf.i_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserStatus2 {

    public static final class Changed extends UserStatus2 {

        public final SplashyUser user;

        public Changed(SplashyUser splashyUser) {
            super(null);
            this.user = splashyUser;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Changed)) {
                return false;
            }
            // Two Changed values are equal when i_2.a accepts their users. Any other type is
            // unequal.
            return i_2.a(this.user, ((Changed) obj).user);
        }

        @Override
        public int hashCode() {
            // A Changed built with a null user throws NullPointerException here.
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = android.support.v4.media.b_2.a("UserStatusChanged(user=");
            builder.append(this.user);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Empty extends UserStatus2 {
        /**
         * Callers can use this single instance instead of creating new Empty values.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public UserStatus2(DefaultConstructorMarker marker) {
    }

    public UserStatus2() {
    }

}
