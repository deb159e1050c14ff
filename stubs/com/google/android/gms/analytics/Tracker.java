package com.google.android.gms.analytics;

/**
 * Stand-in for the Google Analytics tracker of one property; it sends nothing.
 */
public class Tracker {

    Tracker() {
    }
}
