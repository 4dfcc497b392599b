package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Google Play Billing library's client (1.x shapes), answering unpaid: the setup
// answers OK at once, a details query one SkuDetails per id, every purchase flow USER_CANCELED
// with no purchase, and queryPurchases the purchases in heldPurchases, none unless a test adds one.
public class BillingClient {
    public static final List<Purchase> heldPurchases = new ArrayList<>();

    public static class BillingResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static class SkuType {
        public static final String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Setup answers inside this call, unlike Play Billing, which reports it later through the
     * listener.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails("{\"productId\":" + JSONObject.quote(sku)
                    + ",\"type\":" + JSONObject.quote(params.getSkuType()) + "}"));
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    /**
     * USER_CANCELED reaches the listener before this returns; Play Billing instead shows its
     * purchase screen and reports later.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(heldPurchases));
    }
}
