package com.android.billingclient.api;

// Stand-in for the Google Play Billing library's product details.
public class SkuDetails {
    private final String originalJson;

    public SkuDetails(String originalJson) {
        this.originalJson = originalJson;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
