package com.android.billingclient.api;

import java.util.List;

// Stand-in for the Google Play Billing library's listener of details queries.
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
