/*
 * Routes in-app purchase requests from a Unity activity to a single BillingManager, with
 * UpdateListener and ProductsDetailsListener instances receiving the results. Initialize must run
 * before SetupProducts, which uses the manager directly.
 */
package co.talvora.gamejamsdk;

import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponse;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class IAPHelper {

  private boolean isInitialized = false;
  private UpdateListener listener;
  private BillingManager billingManager;
  private ProductsDetailsListener detailsListener;

  public void Initialize(UnityPlayerActivity activity) {
    // Only the first call builds the listeners and manager. Later calls, even with another
    // activity, keep the first ones.
    if (!this.isInitialized) {
      isInitialized = true;
      listener = new UpdateListener();
      billingManager = new BillingManager(activity, listener);
      detailsListener = new ProductsDetailsListener();
    }
  }

  public void SetupProducts(String[] productIds) {
    List<String> skuList = new ArrayList<>();
    for (String productId : productIds) {
      Log.i("IAB", "Add sku product: " + productId);
      skuList.add(productId);
    }
    // Every id is queried as an "inapp" product, and the results go to the shared detailsListener.
    billingManager.querySkuDetailsAsync("inapp", skuList, detailsListener);
  }

  public void OnResume() {
    // An OK response code means the billing client is connected.
    if (billingManager != null && billingManager.getBillingClientResponseCode() == BillingResponse.OK) {
      billingManager.queryPurchases();
    }
  }

  public void BuyItem(String sku) {
    Log.i("IAB", "Buy Item " + sku);
    // Before Initialize, the purchase request is silently dropped.
    if (billingManager != null) {
      billingManager.initiatePurchaseFlow(sku, "inapp");
    }
  }

  public void SetPublicKey(String s) {
    Log.i("IAB", "Setup public key: " + s);
    // The key is set through a static method, so it does not depend on Initialize.
    BillingManager.SetPublicKey(s);
  }
}
