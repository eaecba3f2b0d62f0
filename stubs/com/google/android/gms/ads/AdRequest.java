/*
 * Stand-in for the ad SDK's ad request, built by new AdRequest.Builder().build(). No targeting is
 * kept, as no request leaves the app.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
