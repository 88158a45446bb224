// Stand-in for AdMob's RequestConfiguration (not served by the registry): request settings for an ad SDK that isn't here.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static final class Builder {
        /** Test devices only change how real ads are served; no ad is served here. */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
