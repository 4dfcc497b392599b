package com.android.billingclient.api;

// Stand-in for the Google Play Billing library's connection listener.
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
