package com.android.billingclient.api;

import java.util.List;

// Stand-in for the Google Play Billing library's listener of purchase flows.
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
