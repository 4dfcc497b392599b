/*
 * Sends each product's details JSON unchanged to the IAPHelper object's OnProductDetails method in
 * the game, one message per product in list order; a failed query only logs.
 */
package co.talvora.gamejamsdk;

import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.unity3d.player.UnityPlayer;

import java.util.List;

// Hands each product's details, as the store's JSON, to the game.
public class ProductsDetailsListener implements SkuDetailsResponseListener {

  @Override
  public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
    if (responseCode != BillingResponse.OK) {
      Log.w("IAB", "Product details query failed, response code: " + responseCode);
      return;
    }
    // An OK answer with an empty list sends nothing.
    for (SkuDetails skuDetails : skuDetailsList) {
      UnityPlayer.UnitySendMessage("IAPHelper", "OnProductDetails", skuDetails.getOriginalJson());
    }
  }
}
