package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for AdMob's AdRequest (play-services-ads is not served): the request and the test devices it names. */
public class AdRequest {
    private final Set<String> testDeviceIds;

    private AdRequest(Builder builder) {
        this.testDeviceIds = new LinkedHashSet<>(builder.testDeviceIds);
    }

    public Set<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static class Builder {
        private final Set<String> testDeviceIds = new LinkedHashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDeviceIds.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
