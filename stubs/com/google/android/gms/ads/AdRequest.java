package com.google.android.gms.ads;

/**
 * Stand-in for an AdMob ad request, which no registry here serves: it carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
