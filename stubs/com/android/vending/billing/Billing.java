package com.android.vending.billing;

import android.app.Activity;

/**
 * Stand-in for Google Play in-app billing, which no registry here serves. It charges nothing and
 * answers unpaid; only a test's own call to setAnswersPaid makes it answer paid.
 */
public final class Billing {

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String sku, boolean paid);
    }

    private static boolean answersPaid = false;

    private Billing() {
    }

    public static void setAnswersPaid(boolean paid) {
        answersPaid = paid;
    }

    public static void purchase(Activity activity, String sku, OnPurchaseFinishedListener listener) {
        listener.onPurchaseFinished(sku, answersPaid && sku != null);
    }
}
